/*
 * Runnable that passes an action string and Bundle extras to its owner along one of several paths,
 * or logs the owner's g_2 flag when none applies. The type value and two flags choose the path.
 * The constructor captures every argument, so run() works on the values fixed at construction. The
 * static initializer fills MESSAGES before any instance exists, and run() reads it only on its
 * last fallback.
 */
package cn.jiguang.c.d;

import android.content.Context;
import android.os.Bundle;

final class j implements Runnable {
    /**
     * Two strings filled in slot order by the static initializer; run() passes slot 0 as the first
     * log argument and slot 1 as the prefix of the second.
     */
    private static final String[] MESSAGES;
    final i owner;
    private String action;
    private Bundle extras;
    private Context context;
    /**
     * Chooses the path in run(): 1 goes straight to access$5800, and any other value falls through
     * to the cn.jiguang.c.b.b.c() and g_2 checks.
     */
    private int type;

    // Decodes the XOR-masked log strings when the class is loaded
    static {
        String[] strings = new String[2];
        String encoded = "";
        int state = -1;
        String[] result = strings;
        int index = 0;
        outer:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos;
            int decoded;
            if (length <= 1) {
                pos = 0;
                decoded = 0;
            } else {
                pos = 0;
                decoded = 1;
            }
            while (true) {
                // Each pass through this branch XORs one character with a key picked by its
                // position mod 5, so the five keys repeat every five characters. decoded then
                // flips to 1 so the end-of-string check runs before the next character.
                if (decoded == 0) {
                    int keyPos = pos;
                    char[] buffer = chars;
                    while (true) {
                        char ch = buffer[pos];
                        int key;
                        switch (keyPos % 5) {
                            case 0:
                                key = 47;
                                break;
                            case 1:
                                key = 100;
                                break;
                            case 2:
                                key = 114;
                                break;
                            case 3:
                                key = 18;
                                break;
                            default:
                                key = 84;
                                break;
                        }
                        buffer[pos] = (char) (key ^ ch);
                        pos = keyPos + 1;
                        if (length != 0) {
                            break;
                        }
                        buffer = chars;
                        keyPos = pos;
                        pos = length;
                    }
                    decoded = 1;
                    continue;
                }
                if (length <= pos) {
                    String value = new String(chars).intern();
                    // state -1 marks the first string: it goes into slot 0, index moves to 1 and
                    // the outer loop runs again for the second string. state 0 stores slot 1 and
                    // publishes the array as MESSAGES.
                    switch (state) {
                        case 0:
                            strings[index] = value;
                            MESSAGES = result;
                            break outer;
                        default:
                            strings[index] = value;
                            encoded = "";
                            index = 1;
                            strings = result;
                            state = 0;
                            continue outer;
                    }
                }
                decoded = 0;
            }
        }
    }

    public j(i owner, Context context, String action, Bundle extras, int type) {
        this.owner = owner;
        this.action = action;
        this.extras = extras;
        this.context = context;
        this.type = type;
    }

    @Override
    public final void run() {
        // Order matters: type 1 wins over both flags, and cn.jiguang.c.b.b.c() is tested before
        // g_2, so when both hold only access$6500 runs.
        if (this.type == 1) {
            i.access$5800(this.owner, this.action, this.extras);
        } else if (cn.jiguang.c.b.b.c()) {
            i.access$6500(this.owner, this.context, this.action, this.extras);
        } else if (this.owner.g_2) {
            // Same call as the type 1 path, followed by the extra f.a().a(context) call with the
            // captured context.
            i.access$5800(this.owner, this.action, this.extras);
            f.a().a(this.context);
        } else {
            cn.jiguang.d.d.i(MESSAGES[0], MESSAGES[1] + this.owner.g_2);
        }
    }
}
