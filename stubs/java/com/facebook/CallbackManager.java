// A plain stand-in for the Facebook SDK's CallbackManager (com.facebook), written from its callers
// in this app. The stand-in LoginButton answers at once, so it has no activity result to handle.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
