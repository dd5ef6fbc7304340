// Stand-in for UC's game SDK: thrown when the float button is shown before it was created.
package cn.uc.gamesdk;

public class UCFloatButtonCreateException extends Exception {
    public UCFloatButtonCreateException(String message) {
        super(message);
    }
}
