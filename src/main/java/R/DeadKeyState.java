package R;

import android.content.Context;
import android.view.KeyCharacterMap;

import modules.VersionLookup;

/**
 * state 0 means no dead key is pending, or no answer for a probe.
 */
public final class DeadKeyState implements VersionLookup {
   public int state;

   public DeadKeyState(int state) {
      this.state = state;
   }

   public DeadKeyState() {
      this.state = 0;
   }

   /**
    * getLocalVersion reports the stored state, while getRemoteVersion always returns 0.
    */
   @Override
   public int getLocalVersion(Context context, String moduleId) {
      return this.state;
   }

   @Override
   public int getRemoteVersion(Context context, String moduleId, boolean forceStaging) {
      return 0;
   }

   // A set high bit marks a dead key, which is stored until the next character combines with it.
   public Character combineDeadKey(int dead) {
      // The returned char is the input's low 16 bits unless a stored dead key combines with it.
      char out = (char)dead;
      if ((dead & KeyCharacterMap.COMBINING_ACCENT) != 0) {
         dead &= KeyCharacterMap.COMBINING_ACCENT_MASK;
         if (this.state != 0) {
            // Two dead keys in a row merge. A result of 0 means they do not combine, and this
            // clears the pending key.
            this.state = KeyCharacterMap.getDeadChar(this.state, dead);
         } else {
            this.state = dead;
         }
      } else if (this.state != 0) {
         int combined = KeyCharacterMap.getDeadChar(this.state, dead);
         // With no combination the plain character is kept, and the stored dead key is dropped
         // anyway.
         if (combined > 0) {
            out = (char)combined;
         }

         this.state = 0;
      }

      return Character.valueOf(out);
   }
}
