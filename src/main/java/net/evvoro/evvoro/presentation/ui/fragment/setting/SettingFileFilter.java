/*
 * Accepts a file only when SettingFragment.isBackupCandidate returns true for it, for use with
 * File.listFiles.
 */
package net.evvoro.evvoro.presentation.ui.fragment.setting;

import java.io.File;
import java.io.FileFilter;

public final class SettingFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        return SettingFragment.isBackupCandidate(file);
    }
}
