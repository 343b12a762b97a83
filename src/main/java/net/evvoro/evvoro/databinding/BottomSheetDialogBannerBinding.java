/*
 * Binds the banner bottom sheet: a delete image, a ViewPager2 for the pages and a
 * WormDotsIndicator under a ConstraintLayout root. inflate inflates detached, optionally adds the
 * root to the parent, then calls bind. bind requires all three views in a fixed order and throws
 * naming the first missing one.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import net.evvoro.evvoro.R;

public final class BottomSheetDialogBannerBinding implements ViewBinding {
    @NonNull
    public final ImageView imageViewDelete;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ViewPager2 viewPagerBanner;
    @NonNull
    public final WormDotsIndicator wormDotsIndicatorBanner;

    private BottomSheetDialogBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewDelete, @NonNull ViewPager2 viewPagerBanner, @NonNull WormDotsIndicator wormDotsIndicatorBanner) {
        this.rootView = rootView;
        this.imageViewDelete = imageViewDelete;
        this.viewPagerBanner = viewPagerBanner;
        this.wormDotsIndicatorBanner = wormDotsIndicatorBanner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BottomSheetDialogBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetDialogBannerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_dialog_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetDialogBannerBinding bind(@NonNull View rootView) {
        int id = R.id.image_view_delete;
        ImageView imageViewDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageViewDelete != null) {
            // Each later lookup uses its own local id, and the branches below copy the failing one
            // back into id; for example, if view_pager_banner is missing, id becomes id2 and the
            // message names view_pager_banner.
            int id2 = R.id.view_pager_banner;
            ViewPager2 viewPagerBanner = (ViewPager2) ViewBindings.findChildViewById(rootView, id2);
            if (viewPagerBanner != null) {
                int id3 = R.id.worm_dots_indicator_banner;
                WormDotsIndicator wormDotsIndicatorBanner = (WormDotsIndicator) ViewBindings.findChildViewById(rootView, id3);
                if (wormDotsIndicatorBanner != null) {
                    // Built only when all three views resolved, so every public field is non-null
                    // as annotated.
                    return new BottomSheetDialogBannerBinding((ConstraintLayout) rootView, imageViewDelete, viewPagerBanner, wormDotsIndicatorBanner);
                }
                // The pager was found but the indicator was not, so the message must name
                // worm_dots_indicator_banner.
                id = id3;
            } else {
                id = id2;
            }
        }
        // When image_view_delete itself is missing, id was never reassigned and still holds
        // R.id.image_view_delete.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
