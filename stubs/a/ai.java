// Stand-in for the outside ephemeris library's calculator (obfuscated name a.ai), written from its
// caller and standard astronomy: the Lahiri ayanamsa and the Moon's longitude from the main
// periodic terms of Meeus, Astronomical Algorithms, ch. 47 (within about 0.02 degree).
package a;

public class ai {
    private static final int MOON = 1;
    private static final int LAHIRI = 1;
    private static final double J2000 = 2451545.0;
    /** Lahiri ayanamsa in degrees at J2000. */
    private static final double LAHIRI_J2000 = 23.853;

    /** Multiples of D, M, M' and F, and the coefficient of the sine in millionths of a degree. */
    private static final int[][] MOON_TERMS = {
            {0, 0, 1, 0, 6288774}, {2, 0, -1, 0, 1274027}, {2, 0, 0, 0, 658314},
            {0, 0, 2, 0, 213618}, {0, 1, 0, 0, -185116}, {0, 0, 0, 2, -114332},
            {2, 0, -2, 0, 58793}, {2, -1, -1, 0, 57066}, {2, 0, 1, 0, 53322},
            {2, -1, 0, 0, 45758}, {0, 1, -1, 0, -40923}, {1, 0, 0, 0, -34720},
            {0, 1, 1, 0, -30383}, {2, 0, 0, -2, 15327}, {0, 0, 1, 2, -12528},
            {0, 0, 1, -2, 10980}, {4, 0, -1, 0, 10675}, {0, 0, 3, 0, 10034},
            {4, 0, -2, 0, 8548}, {2, 1, -1, 0, -7888}, {2, 1, 0, 0, -6766},
            {1, 0, -1, 0, -5163}, {1, 1, 0, 0, 4987}, {2, -1, 1, 0, 4036},
            {2, 0, 2, 0, 3994}, {4, 0, 0, 0, 3861}, {2, 0, -3, 0, 3665},
            {0, 1, -2, 0, -2689}, {2, 0, -1, 2, -2602}, {2, -1, -2, 0, 2390},
            {1, 0, 1, 0, -2348}, {2, -2, 0, 0, 2236}};

    private double referenceDay = J2000;
    private double referenceAyanamsa = LAHIRI_J2000;

    /** Chooses the sidereal mode: 1 is Lahiri; any other takes ayanT0 degrees at Julian day t0. */
    public void a(int mode, double t0, double ayanT0) {
        referenceDay = mode == LAHIRI ? J2000 : t0;
        referenceAyanamsa = mode == LAHIRI ? LAHIRI_J2000 : ayanT0;
    }

    /** The ayanamsa in degrees on that day: the reference value plus the general precession since. */
    public double b(double julianDay) {
        double t = (julianDay - J2000) / 36525.0, t0 = (referenceDay - J2000) / 36525.0;
        return referenceAyanamsa + (precession(t) - precession(t0)) / 3600.0;
    }

    /** General precession in longitude since J2000, in arc seconds (IAU 2006). */
    private static double precession(double t) {
        return 5028.796195 * t + 1.1054348 * t * t;
    }

    /**
     * Puts the tropical ecliptic longitude of date of the planet, 0 to 360 degrees, into xx[0].
     * Only the Moon (1) is known; for any other planet it writes to serr and returns -1.
     */
    public int a(double julianDayUt, int planet, int flags, double[] xx, StringBuffer serr) {
        if (planet != MOON) {
            serr.append("planet ").append(planet).append(" is not supported");
            return -1;
        }
        double t = (julianDayUt - J2000) / 36525.0;
        double meanLongitude = 218.3164477 + 481267.88123421 * t - 0.0015786 * t * t;
        double elongation = 297.8501921 + 445267.1114034 * t - 0.0018819 * t * t;
        double sunAnomaly = 357.5291092 + 35999.0502909 * t - 0.0001536 * t * t;
        double moonAnomaly = 134.9633964 + 477198.8675055 * t + 0.0087414 * t * t;
        double latitudeArgument = 93.2720950 + 483202.0175233 * t - 0.0036539 * t * t;
        double eccentricity = 1 - 0.002516 * t - 0.0000074 * t * t;
        double sum = 3958 * sin(119.75 + 131.849 * t) + 1962 * sin(meanLongitude - latitudeArgument)
                + 318 * sin(53.09 + 479264.290 * t);
        for (int[] term : MOON_TERMS) {
            double argument = term[0] * elongation + term[1] * sunAnomaly + term[2] * moonAnomaly
                    + term[3] * latitudeArgument;
            sum += term[4] * Math.pow(eccentricity, Math.abs(term[1])) * sin(argument);
        }
        double longitude = (meanLongitude + sum / 1e6) % 360.0;
        xx[0] = longitude < 0 ? longitude + 360.0 : longitude;
        return flags;
    }

    private static double sin(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }
}
