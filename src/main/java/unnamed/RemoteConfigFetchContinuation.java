/*
 * Runs a Remote Config fetch after the installation-ID and auth-token tasks have finished. Each
 * task's success is checked first, and a failure becomes a FirebaseRemoteConfigClientException
 * passed to tvg.d. On success, the ID, token, fetch time and custom signals go to the handler's b,
 * and the response either is returned through tvg.e or continues through e.d.
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.util.Date;
import java.util.HashMap;

public final class RemoteConfigFetchContinuation implements sf3 {
    public final com.google.firebase.remoteconfig.internal.c handler;
    public final ResultSource installationIdTask;
    public final ResultSource authTokenTask;
    public final Date fetchTime;
    public final HashMap customSignals;

    public RemoteConfigFetchContinuation(com.google.firebase.remoteconfig.internal.c fetchHandler, ResultSource installationIdTask, ResultSource authTokenTask, Date date, HashMap map) {
        this.handler = fetchHandler;
        this.installationIdTask = installationIdTask;
        this.authTokenTask = authTokenTask;
        this.fetchTime = date;
        this.customSignals = map;
    }

    @Override
    public final Object d(ResultSource task) {
        com.google.firebase.remoteconfig.internal.c fetchHandler = this.handler;
        Date date = this.fetchTime;
        HashMap hashMap = this.customSignals;
        ResultSource installationIdSource = this.installationIdTask;
        // The ID task is checked before the token task, so when both fail only the ID failure and
        // its i() cause are reported.
        if (!installationIdSource.n()) {
            return tvg.d(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.", installationIdSource.i()));
        }
        ResultSource authTokenSource = this.authTokenTask;
        if (!authTokenSource.n()) {
            return tvg.d(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.", authTokenSource.i()));
        }
        String str = (String) installationIdSource.j();
        // The token task's result is a ka8 whose a() supplies the token string passed to b.
        String authToken = ((ka8) authTokenSource.j()).a();
        try {
            com.google.firebase.remoteconfig.internal.c.a fetchResponse = fetchHandler.b(str, authToken, date, hashMap);
            // A response whose a is non-zero goes straight to tvg.e; only a of 0 continues to
            // e.d(fetchResponse.b), followed on c_4 by an i63 that carries the response.
            if (fetchResponse.a != 0) {
                return tvg.e(fetchResponse);
            }
            return fetchHandler.e.d(fetchResponse.b).o(fetchHandler.c_4, new i63(fetchResponse));
        } catch (FirebaseRemoteConfigException e) {
            return tvg.d(e);
        }
    }
}
