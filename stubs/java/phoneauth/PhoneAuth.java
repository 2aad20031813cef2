// A plain stand-in for a phone sign-in service (like Firebase Auth's phone sign-in), written for
// RegisterPhoneActivity in this app. Nothing is sent anywhere: a number "verifies" at once and
// gives a stable user id made from its digits.
package phoneauth;

public class PhoneAuth {
    /** Returns the user id of the number, or null when it has no digits. */
    public static String verify(String phoneNumber) {
        String digits = phoneNumber.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? null : "phone-" + digits;
    }
}
