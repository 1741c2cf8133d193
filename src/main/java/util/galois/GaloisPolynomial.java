package util.galois;

/**
 * A polynomial over a GaloisField, coefficients from the highest degree down (as zxing's GenericGFPoly, which the
 * served zxing keeps package-private).
 */
public final class GaloisPolynomial {
    public final GaloisField field;
    public final int[] coefficients;

    public GaloisPolynomial(GaloisField field, int[] coefficients) {
        this.field = field;
        this.coefficients = coefficients;
    }
}
