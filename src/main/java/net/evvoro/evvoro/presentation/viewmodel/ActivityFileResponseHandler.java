/*
 * Handles the results of track image file requests for ActivityViewModel, passing a stored
 * ActivityHikeHandler along as the follow-up callback. After the status code and request state are
 * cast, kind 0 passes a File to the upload step and any other kind passes an Error to the
 * download-error step.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import com.skydoves.sandwich.StatusCode;

import java.io.File;

import state.RequestState;
import handler.ApiResultHandler;

public final class ActivityFileResponseHandler implements ApiResultHandler {
    /**
     * Handed to both targets unchanged; this class never invokes it directly.
     */
    public final ActivityHikeHandler handler;
    // Selects which view-model callback this instance forwards to.
    public final int kind;
    public final ActivityViewModel model;

    public ActivityFileResponseHandler(ActivityViewModel model, ActivityHikeHandler handler, int kind) {
        this.kind = kind;
        this.model = model;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object rawCode, Object rawState, Object rawResult) {
        StatusCode code = (StatusCode)rawCode;
        RequestState state = (RequestState)rawState;
        int kind = this.kind;
        switch (kind) {
            case 0: {
                File file = (File)rawResult;
                return ActivityViewModel.lambdaUploadTrackImageFile(this.model, this.handler, code, state, file);
            }
            default: {
                Error error = (Error)rawResult;
                return ActivityViewModel.lambdaDownloadTrackImageError(this.model, this.handler, code, state, error);
            }
        }
    }

}
