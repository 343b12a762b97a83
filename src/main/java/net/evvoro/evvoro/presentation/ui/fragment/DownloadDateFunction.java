/*
 * One-argument function that carries a long time and two objects and passes them to one of three
 * steps: importing a downloaded file, starting a download, or a hiking-record query in
 * HikingRecordDao_Impl. The constructor used decides what the fields hold, and kind decides how
 * invoke reads them.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import android.app.DownloadManager;
import android.content.Context;

import java.util.Date;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.local.room.dao.HikingRecordDao_Impl;

import app.storage.db.DbConnection;

public final class DownloadDateFunction implements Function1 {
   public final int kind;
   /**
    * Passed unchanged to every branch: as the request time for import, as the start time for a
    * download, and as the first query argument for kind 2.
    */
   public final long time;
   public final Object first;
   public final Object second;

   /**
    * Web-view constructor that puts fragment in first and manager in second. Only kinds 0 and 1
    * read these fields that way; any other kind would cast them to Date and HikingRecordDao_Impl
    * and fail.
    */
   public DownloadDateFunction(ProgressWebViewFragment fragment, DownloadManager manager, long time, int kind) {
      this.kind = kind;
      this.first = fragment;
      this.second = manager;
      this.time = time;
   }

   /**
    * Database constructor that always uses kind 2, which keeps date in first and dao in second for
    * the default branch.
    */
   public DownloadDateFunction(long time, Date date, HikingRecordDao_Impl dao) {
      this.kind = 2;
      this.time = time;
      this.first = date;
      this.second = dao;
   }

   @Override
   public final Object invoke(Object value) {
      // Kind 0 receives a Context and imports the file, kind 1 receives an Integer selection and
      // starts the download, and any other kind receives a DbConnection and runs the query.
      switch(kind) {
         case 0:
            ProgressWebViewFragment webViewFragment = (ProgressWebViewFragment)first;
            DownloadManager manager = (DownloadManager)second;
            long requestTime = time;
            Context context = (Context)value;
            return ProgressWebViewFragment.importDownloadedFile(webViewFragment, manager, requestTime, context);
         case 1:
            ProgressWebViewFragment downloadFragment = (ProgressWebViewFragment)first;
            DownloadManager downloadManager = (DownloadManager)second;
            long startTime = time;
            int selection = (Integer)value;
            return ProgressWebViewFragment.startDownload(downloadFragment, downloadManager, startTime, selection);
         default:
            Date date = (Date)first;
            HikingRecordDao_Impl dao = (HikingRecordDao_Impl)second;
            long recordTime = time;
            DbConnection connection = (DbConnection)value;
            return HikingRecordDao_Impl.queryHikingRecordWithDetailByHikeIdAndDate$lambda$10(recordTime, date, dao, connection);
      }
   }
}
