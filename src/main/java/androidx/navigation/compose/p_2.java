/*
 * No-argument supplier bound to a context, where the index picks one of eight actions. Index 0
 * calls m_2.g. Indexes 1 and 2 look up datastore files under firebaseSessions. Indexes 3 to 6 and
 * the default call app UI helpers. Every case passes only the stored context and returns its
 * result as an Object.
 */
package androidx.navigation.compose;

import android.content.Context;

import java.io.File;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.presentation.ui.compose.account.AccountViewKt;
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.WarningAlertDialogKt;
import net.evvoro.evvoro.presentation.ui.compose.dashboard.DashboardViewKt;
import net.evvoro.evvoro.presentation.ui.compose.device.ConnectionViewKt;
import net.evvoro.evvoro.presentation.ui.fragment.dialog.MaterialAlertDialogFragment;

public final class p_2 implements Function0 {
    public final Context context;
    // Selects which supplier this instance runs.
    public final int index;

    public p_2(Context context, int index) {
        this.index = index;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Any index outside 0 to 6, negatives included, runs the default case.
        switch (this.index) {
            case 0:
                return m_2.g(this.context);
            case 1:
                // The file comes from androidx.datastore.a_2.b with a path relative to the
                // context. It is passed to com.google.firebase.sessions.m_2.b before it is
                // returned. Case 2 differs only in the file name.
                File sessionConfigsFile = androidx.datastore.a_2.b(this.context, "firebaseSessions/sessionConfigsDataStore.data");
                com.google.firebase.sessions.m_2.b(sessionConfigsFile);
                return sessionConfigsFile;
            case 2:
                File sessionDataFile = androidx.datastore.a_2.b(this.context, "firebaseSessions/sessionDataStore.data");
                com.google.firebase.sessions.m_2.b(sessionDataFile);
                return sessionDataFile;
            case 3:
                return WarningAlertDialogKt.invokeConfigNetworkSetting(this.context);
            case 4:
                return AccountViewKt.moveActivityToBack(this.context);
            case 5:
                return DashboardViewKt.showBottomSheetFromFooter(this.context);
            case 6:
                return ConnectionViewKt.onHealthConnectSettingsClick(this.context);
            default:
                return MaterialAlertDialogFragment.Companion.requestUserRefresh(this.context);
        }
    }
}
