/*
 * Builds an RxJava CompletableObserver that only logs failures, prefixed with the caller's label,
 * and ignores completion and subscription.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public class ErrorCallbacks {

    public static <T> CompletableObserver criarCallbackDeErro(final String message) {
        return new CompletableObserver() {
            public void onError(Throwable t) {
                Logger.log(message + t.getMessage());
            }

            public void onComplete() {

            }

            public void onSubscribe(Disposable s) {

            }
        };
    }
}
