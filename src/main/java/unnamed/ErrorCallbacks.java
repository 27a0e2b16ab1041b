package unnamed;

public class ErrorCallbacks {

    /**
     * Only the error override logs. The message is joined to t.getMessage() without a separator.
     * The other two overrides do nothing.
     */
    public static <T> eyb criarCallbackDeErro(final String message) {
        return new eyb() {
            public void a(Throwable t) {
                Logger.log(message + t.getMessage());
            }

            public void D_() {

            }

            public void a(eyw s) {

            }
        };
    }
}
