/*
 * Captures everything the person-editor sheet needs when the lambda is created. When Compose
 * invokes it with a Composer and a changed-flags integer, it hands all of that to
 * PersonEditorViewKt.sheetContent. It holds no logic of its own. The three MutableState fields are
 * the caller's own holders, so writes made inside sheetContent are seen by the code that built the
 * lambda.
 */
package net.evvoro.evvoro.presentation.ui.compose.safetywatch;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.data.local.room.entity.Person;
import net.evvoro.evvoro.presentation.viewmodel.PeopleViewModel;

public final class PersonEditorLambda2 implements Function2 {
    public final Person person;
    public final MutableState firstState;
    public final MutableState secondState;
    public final Context context;
    public final com.joelkanyi.jcomposecountrycodepicker.component.b_2 countryPicker;
    public final Function0 onDismiss;
    public final MutableState thirdState;
    public final PeopleViewModel viewModel;

    /**
     * Arguments are stored as references, so every later invoke sees the same Person, view model,
     * dismiss callback and state holders that were passed here.
     */
    public PersonEditorLambda2(Person person, Function0 onDismiss, com.joelkanyi.jcomposecountrycodepicker.component.c_2 countryPicker, PeopleViewModel viewModel, Context context, MutableState firstState, MutableState secondState, MutableState thirdState) {
        this.person = person;
        this.onDismiss = onDismiss;
        this.countryPicker = countryPicker;
        this.viewModel = viewModel;
        this.context = context;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Unboxing the second argument means a null there throws NullPointerException before
        // sheetContent runs.
        int changed = (Integer) changedArg;
        return PersonEditorViewKt.sheetContent(this.person, this.onDismiss, this.countryPicker, this.viewModel, this.context, this.firstState, this.secondState, this.thirdState, composer, changed);
    }
}
