/*
 * Runnable with three actions chosen by the index: 0 generates a fresh audio session id for a
 * player and posts the update to the session state's handler, 1 executes a scheduled task, and any
 * other index sets a query on a fragment's bound view.
 */
package unnamed;

import android.content.Context;

public final class MediaPlayerRunnable implements Runnable {
    public final int index;
    public final Object target;

    public MediaPlayerRunnable(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.index;
        Object obj = this.target;
        switch (i) {
            case 0:
                androidx.media3.exoplayer.c player = (androidx.media3.exoplayer.c) obj;
                AudioSessionState audioSessionState = player.C;
                Context context = player.e;
                int i2 = PlatformUtil.SDK_INT;
                int generateAudioSessionId = AudioManagerProvider.get(context).generateAudioSessionId();
                // -1 from generateAudioSessionId is mapped to 0, so the stored id is 0 when none
                // could be generated.
                if (generateAudioSessionId == -1) {
                    generateAudioSessionId = 0;
                }
                Integer audioSessionId = generateAudioSessionId;
                // The id is stored on the state before posting, so it stays set even when the post
                // below is skipped.
                audioSessionState.audioSessionId = audioSessionId;
                AudioSessionUpdate audioSessionUpdate = new AudioSessionUpdate(audioSessionState, audioSessionId);
                HandlerWrapper handlerWrapper = audioSessionState.handler;
                // The update is posted only while the handler's looper thread is alive; otherwise
                // it is dropped.
                if (handlerWrapper.getLooper().getThread().isAlive()) {
                    handlerWrapper.post(audioSessionUpdate);
                    return;
                }
                return;
            case 1:
                ScheduledTask.execute((ScheduledTask) obj);
                return;
            default:
                com.onetrust.otpublishers.headless.UI.fragment.i fragment = (com.onetrust.otpublishers.headless.UI.fragment.i) obj;
                com.onetrust.otpublishers.headless.databinding.b binding = fragment.L;
                // getClass throws NullPointerException if the binding is null, before any query is
                // set.
                binding.getClass();
                binding.b.j.setQuery(fragment.p().F, true);
                return;
        }
    }
}
