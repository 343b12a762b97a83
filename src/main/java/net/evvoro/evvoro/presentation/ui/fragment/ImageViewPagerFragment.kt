/*
 * Presents a list of DetailedImageData as a modal bottom-sheet dialog holding a ViewPager2, with
 * one ImageViewFragment per item, starting at a chosen index. onCreate reads the list and the
 * index from the arguments written by newInstance. onViewCreated wires up the adapter, a page
 * callback that rewrites the toolbar title with a position counter, and a posted jump to the start
 * page. The inner adapter and the title both read the same detailedImageData list, so its size
 * drives both the page count and the counter.
 */
package net.evvoro.evvoro.presentation.ui.fragment

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.databinding.FragmentImageViewPagerBinding
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.enums.Presentation
import net.evvoro.evvoro.presentation.model.DetailedImageData
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.BaseBottomSheetDialogFragment
import net.evvoro.evvoro.presentation.util.extensions.safePutParcelableList
import kotlin.math.max
import kotlin.math.min

class ImageViewPagerFragment : BaseBottomSheetDialogFragment<FragmentImageViewPagerBinding>() {
    private var detailedImageData: List<DetailedImageData> = listOf()
    private var initialPosition: Int = 0

    /**
     * @noti        arguments에서 이미지 정보와 시작 위치를 받아온다
     * */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also {
            val key = BundleKey.DETAILED_IMAGE_DATA
            val list: List<DetailedImageData>? = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableArrayList(key.key, DetailedImageData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableArrayList<DetailedImageData>(key.key)
                }
            } catch (e: Exception) {
                Log.e(it.TAG, e.toString())
                null
            }
            detailedImageData = list ?: listOf()
            // The requested index is clamped from below to 0 and from above to the list size; with
            // three images, -2 becomes 0 and 1 stays 1. A missing INITIAL_POSITION entry reads as
            // 0.
            initialPosition = max(
                0,
                min(
                    detailedImageData.size,
                    it.getInt(BundleKey.INITIAL_POSITION.key)
                )
            )
        }
        presentation = Presentation.MODALLY
    }

    /**
     * @noti        이미지 표시 화면을 구성한다
     * */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        binding?.viewPager?.adapter =
            ImageViewStatePagerAdapter(this@ImageViewPagerFragment)
        binding?.viewPager?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateTitle(position = position)
            }
        })
        // The jump is posted to the pager's message queue, so it runs after onViewCreated has
        // returned and the adapter set above is in place. Passing false for smooth scrolling moves
        // straight to the page without animating through the pages before it.
        binding?.viewPager?.post {
            binding?.viewPager?.setCurrentItem(initialPosition, false)
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentImageViewPagerBinding =
        FragmentImageViewPagerBinding.inflate(inflater, container, false)

    /**
     * @noti        툴바를 초기화 처리한다
     * */
    private fun initToolbar() {
        val upArrow: Drawable? = binding?.toolbar?.navigationIcon
        upArrow?.setTint(requireContext().getColor(R.color.brand_red_primary))
        binding?.toolbar?.setNavigationOnClickListener {
            // Allowing state loss lets the navigation button dismiss the dialog even after the
            // fragment's state has been saved.
            dismissAllowingStateLoss()
        }
    }

    /**
     * @noti        이미지가 변경될 때 마다 제목을 업데이트 한다
     * */
    private fun updateTitle(position: Int) {
        // Only the first line of the activity title is kept, and the counter goes on a new line.
        // With the title Photos, position 0 and 3 images, the toolbar shows Photos, a line break,
        // then 1/3.
        val title = requireActivity().title.split("\n")
        val initialTitle = title.getOrNull(0) ?: ""
        binding?.toolbar?.title =
            "$initialTitle\n${position + 1}/${detailedImageData.size}"
    }

    /**
     * The class is inner so it reads the outer fragment's current list. Passing the pager fragment
     * to FragmentStateAdapter makes its child fragment manager and lifecycle own the page
     * fragments.
     */
    inner class ImageViewStatePagerAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int {
            return detailedImageData.size
        }

        /**
         * Each page gets a new ImageViewFragment built from the item at that index; ViewPager2
         * asks only for positions below getItemCount, so the index stays in range.
         */
        override fun createFragment(position: Int): Fragment {
            return ImageViewFragment.newInstance(
                detailedImageData[position]
            )
        }
    }

    companion object {
        /**
         * @noti        이미지 PagerFragment 인스턴스를 생성한다
         * */
        fun newInstance(
            detailedImageData: List<DetailedImageData>,
            initialPosition: Int
        ): ImageViewPagerFragment =
            ImageViewPagerFragment().apply {
                // Uses the same two BundleKey entries that onCreate reads, so the list and the
                // start index come back after re-creation.
                arguments = Bundle().apply {
                    safePutParcelableList(
                        BundleKey.DETAILED_IMAGE_DATA,
                        detailedImageData
                    )
                    putInt(BundleKey.INITIAL_POSITION.key, initialPosition)
                }
            }
    }
}
