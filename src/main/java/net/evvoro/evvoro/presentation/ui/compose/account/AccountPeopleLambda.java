/*
 * Packs the eight values one of two submit actions needs into a single no-argument callback:
 * submitting the email sign-up form, or saving a person in the editor. Each constructor fixes the
 * kind and spreads its parameters over shared fields. invoke casts them back and passes all eight
 * in that constructor's parameter order. Several shared fields are typed Object and hold a
 * different type per kind, so they only make sense together with the kind.
 */
package net.evvoro.evvoro.presentation.ui.compose.account;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

import l1.b2_2;

import net.evvoro.evvoro.presentation.ui.compose.safetywatch.PersonEditorViewKt;
import net.evvoro.evvoro.presentation.viewmodel.AccountViewModel;
import net.evvoro.evvoro.presentation.viewmodel.PeopleViewModel;

/**
 * Compact dispatcher for compose callbacks that need several captured values.
 */
public final class AccountPeopleLambda implements Function0<Object> {
    /**
     * Set only by the constructors: 0 for the email form, 1 for the person editor.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final MutableState third;
    public final MutableState fourth;
    /**
     * Holds the signup_failed State for kind 0 and the b2_2 padding value for kind 1.
     */
    public final Object fifth;
    public final android.content.Context context;
    public final MutableState sixth;
    /**
     * Holds the email State for kind 0 and the navigate-back action for kind 1.
     */
    public final Object callback;

    /**
     * is_signing_up lands in second and email in callback. invoke reads them back so
     * submitEmailForm receives view model, context, error message, is_signing_up, signup_failed,
     * email, then the two MutableState values, matching this parameter list.
     */
    public AccountPeopleLambda(AccountViewModel view_model, Context ctx, MutableState sign_up_error_message, State is_signing_up,
                        State signup_failed, State email, MutableState is_signing_up_empty_name_state, MutableState is_signing_up_dialog_state) {
        this.kind = 0;
        this.first = view_model;
        this.context = ctx;
        this.third = sign_up_error_message;
        this.second = is_signing_up;
        this.fifth = signup_failed;
        this.callback = email;
        this.fourth = is_signing_up_empty_name_state;
        this.sixth = is_signing_up_dialog_state;
    }

    public AccountPeopleLambda(com.joelkanyi.jcomposecountrycodepicker.component.b_2 country_dropdown, PeopleViewModel people_view_model, MutableState show_country_code_dropdown_state, MutableState phone_number_state, b2_2 scaffold_paddings_fab,
                        Context ctx, MutableState had_emergency, Function0 navigate_back) {
        this.kind = 1;
        this.first = country_dropdown;
        this.second = people_view_model;
        this.third = show_country_code_dropdown_state;
        this.fourth = phone_number_state;
        this.fifth = scaffold_paddings_fab;
        this.context = ctx;
        this.sixth = had_emergency;
        this.callback = navigate_back;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                AccountViewModel view_model = (AccountViewModel) first;
                State sign_up_error_message = (State) second;
                State is_signing_up_empty_name_state = (State) fifth;
                State is_signing_up = (State) callback;
                return AccountViewKt.submitEmailForm(view_model, context, third, sign_up_error_message, is_signing_up_empty_name_state, is_signing_up, fourth, sixth);
            default:
                // For kind 1, the country dropdown, people view model, dropdown and phone states,
                // padding, context, emergency state and back action reach savePerson in
                // constructor order.
                com.joelkanyi.jcomposecountrycodepicker.component.b_2 country_dropdown = (com.joelkanyi.jcomposecountrycodepicker.component.b_2) first;
                PeopleViewModel people_view_model = (PeopleViewModel) second;
                b2_2 scaffold_paddings_fab = (b2_2) fifth;
                Function0 navigate_back = (Function0) callback;
                return PersonEditorViewKt.savePerson(country_dropdown, people_view_model, third, fourth, scaffold_paddings_fab, context, sixth, navigate_back);
        }
    }
}
