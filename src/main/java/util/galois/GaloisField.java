/*
 * Finite field arithmetic over a primitive polynomial, done with lookup tables. The constructor
 * fills expTable with successive powers of 2 reduced by the polynomial, and fills logTable with
 * the reverse mapping. multiply and inverse then work by adding or negating logarithms modulo N-1.
 * Each field builds its constant zero and one polynomials once.
 */
package util.galois;

public final class GaloisField {

    /**
     * x^12+x^6+x^5+x^3+1
     */
    public final static GaloisField fieldPoly4201 =
            new GaloisField(0x1069, 4096, 1);
    /**
     * x^10+x^3+1
     */
    public final static GaloisField fieldPoly1033 =
            new GaloisField(0x409, 1024, 1);
    /**
     * x^6+x+1
     */
    public final static GaloisField fieldPoly67 =
            new GaloisField(0x43, 64, 1);
    /**
     * x^4+x+1
     */
    public final static GaloisField fieldPoly19 =
            new GaloisField(0x13, 16, 1);

        /** x^8+x^4+x^3+x^2+1, generator base 0 */
    public final static GaloisField fieldPoly285 = new GaloisField(0x11D, 256, 0);

        /**
         * x^8+x^5+x^3+x^2+1
         */
    public final static GaloisField fieldPoly301 = new GaloisField(0x12D, 256, 1);

        /** Default field. */
    public final static GaloisField defaultField = fieldPoly301;

    public final static GaloisField smallField =
            GaloisField.fieldPoly67;

    public final int[] expTable;
    public final int[] logTable;
    public final GaloisPolynomial zeroPoly;
    public final GaloisPolynomial onePoly;
    public final int primitive;
    public final int size;
    public final int generatorBase;

    public GaloisField(int p, int N, int g) {
        this.primitive = p;
        this.size = N;
        this.generatorBase = g;

        expTable = new int[size];
        logTable = new int[size];

        int x = 1;
        for (int i = 0; i < N; i++) {
            expTable[i] = x;
            x <<= 1; // x = x * 2; we're assuming the generator alpha is 2
            // A value that reaches N is reduced by XOR with p. In GF(16) with p=0x13, 8 doubles to
            // 16 and 16^0x13=3, so expTable[4]=3.
            if (x >= N) {
                x ^= p;
                x &= N-1;
            }
        }
        // Stopping at N-2 leaves logTable[1]=0 from i=0. The wrapped expTable[N-1]=1 would
        // otherwise overwrite it with N-1. logTable[0] is never set, since zero has no logarithm.
        for (int i = 0; i < N-1; i++) {
            logTable[expTable[i]] = i;
        }
        zeroPoly = new GaloisPolynomial(this, new int[] { 0 });
        onePoly = new GaloisPolynomial(this, new int[] { 1 });
    }
  /**
   * @return the monomial representing coefficient * x^degree
   */
    public GaloisPolynomial buildMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return zeroPoly;
        }
        // Degree 2 with coefficient 5 gives [5,0,0]. A zero coefficient returns the shared
        // zeroPoly whatever the degree.
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;

        return new GaloisPolynomial(this, coefficients);
    }
    /**
     * @return multiplicative inverse of a
     */
    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // Computes 2^(N-1-log a). In GF(16), a=2 gives expTable[14]=9, and 2*9 reduces to 1.
        return expTable[size - logTable[a] - 1];
    }
    /**
     * @return product of a and b in this field
     */
    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // In GF(16), 3*6 adds the logs 4+5=9, and expTable[9]=10. Arguments outside 0..N-1 throw
        // on the table lookup.
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }
    @Override
    public String toString() {
        return "GF(0x" + Integer.toHexString(primitive) + ',' + size + ')';
    }
}
