// Stand-in for the outside ephemeris library's calendar class (obfuscated name a.q), written from
// its caller and standard astronomy: the Julian day of a Gregorian date (Meeus, Astronomical
// Algorithms, ch. 7).
package a;

public class q {
    /** Julian day of the Gregorian date at the given UT hour; 2000-01-01 at 12.0 gives 2451545.0. */
    public static double a(int year, int month, int day, double hour) {
        if (month <= 2) {
            year -= 1;
            month += 12;
        }
        int century = year / 100;
        int gregorian = 2 - century + century / 4;
        return Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day
                + gregorian - 1524.5 + hour / 24.0;
    }
}
