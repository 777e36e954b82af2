// Stand-in for the keyboard-visibility library's listener.
package d.a.a.a;

public interface d_2 {
    void onSoftKeyboardOpened(int keyboardHeightInPx);

    void onSoftKeyboardClosed();
}
