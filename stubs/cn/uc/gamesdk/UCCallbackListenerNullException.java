// Stand-in for UC's game SDK: thrown when a call is given no listener to answer.
package cn.uc.gamesdk;

public class UCCallbackListenerNullException extends Exception {
    public UCCallbackListenerNullException(String message) {
        super(message);
    }
}
