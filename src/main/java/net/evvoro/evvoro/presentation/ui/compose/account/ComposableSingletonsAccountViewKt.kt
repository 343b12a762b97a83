package net.evvoro.evvoro.presentation.ui.compose.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.util.extensions.CenterRow

/** Composable singletons */
object ComposableSingletonsAccountViewKt {
  /** Back chevron icon. */
  internal var backChevronIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_chevron_left),
        contentDescription = null,
        tint = colorResource(R.color.text_body),
    )
  }
  /** Field label. */
  internal var passwordLabel: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.general_password),
    )
  }
  /** Password required error. */
  internal var passwordRequiredError: @Composable () -> Unit = {
    Text(
        text =
            stringResource(
                R.string.general_is_required,
                stringResource(R.string.general_password),
            ),
        color = colorResource(R.color.brand_red_primary),
        fontSize = fontDimensionResource(R.dimen.caption13),
    )
  }
  /** Field label. */
  internal var passwordConfirmationLabel: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.general_password_confirmation),
    )
  }
  /** Forget password button label. */
  internal var forgetPasswordButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text =
            stringResource(R.string.account_view_button_forget_password),
        fontSize = fontDimensionResource(R.dimen.body_small),
        style = TextStyle(textDecoration = TextDecoration.Underline),
    )
  }
  /** Add new account text followed by the sign up link. */
  internal var addNewAccountSignUpText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.account_view_button_add_new_acount),
        fontSize = fontDimensionResource(R.dimen.body_medium),
    )
    Text(
        text = stringResource(R.string.general_sign_up),
        color = colorResource(R.color.brand_red_primary),
        style = EvvoroTypography.bodyMediumTextStyle(FontWeight.SemiBold),
    )
  }
  /** Log in with another account button label. */
  internal var logInAnotherAccountButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text =
            stringResource(R.string.account_view_button_log_in_another_account),
    )
  }
  /** Terms and privacy item. */
  internal var firstTermsAndPrivacyItem: @Composable LazyItemScope.() -> Unit = {
    TermsAndPrivacyView()
  }
  /** Terms and privacy item. */
  internal var secondTermsAndPrivacyItem: @Composable LazyItemScope.() -> Unit = {
    TermsAndPrivacyView()
  }
  /** Centered row with the add new account text and the sign up link. */
  internal var addNewAccountSignUpRow: @Composable RowScope.() -> Unit = {
    CenterRow(
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small)),
        content = addNewAccountSignUpText,
    )
  }
}
