/*
 * Decodes a Data Matrix symbol from a binarized image with ZXing's Decoder and wraps the text, raw
 * bytes, corner points and optional metadata in a Result. When the hints hold PURE_BARCODE, the
 * module size is measured from the black run at the top-left set pixel and the grid is sampled
 * directly, with no corner points reported. Otherwise the four points from the library Detector
 * are sorted by transition counts to find the two solid L sides. The fourth corner is then pushed
 * out by about one module, and the grid is resampled from the four corners. Both paths end in the
 * same Decoder call and Result assembly.
 */
package app.qrcode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.datamatrix.decoder.Decoder;
import com.google.zxing.datamatrix.detector.Detector;

public final class DataMatrixReader implements Reader {

   /**
    * Shared empty array reported as the result points in pure mode, where no corners are located.
    */
   private static final ResultPoint[] NO_POINTS = new ResultPoint[0];
   /**
    * Despite its name this holds a Decoder; each branch of decode calls it once on the sampled
    * module matrix.
    */
   private final Decoder detector = new Decoder();

   /**
    * A null hints map takes the detector path; only the presence of the PURE_BARCODE key is
    * checked, never its value.
    */
   @Override
   public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, ChecksumException, FormatException {
      DecoderResult decoderResult;
      ResultPoint[] points;
      if(hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
         // pure barcode: read the modules straight from the black matrix
         BitMatrix matrix = image.getBlackMatrix();
         int[] leftTopBlack = matrix.getTopLeftOnBit();
         int[] rightBottomBlack = matrix.getBottomRightOnBit();
         if(leftTopBlack == null || rightBottomBlack == null) {
            throw NotFoundException.INSTANCE;
         }

         int width = matrix.width;
         int x = leftTopBlack[0];
         int y = leftTopBlack[1];
         // Walks right from the top-left set pixel while pixels stay black, and the run length
         // becomes the module size; a run from x=10 through x=13 stops at 14, giving moduleSize 4.
         for(; x < width && matrix.get(x, y); x++) {
            ;
         }

         // A run that reaches the right edge has no end, so no module size can be measured.
         if(x == width) {
            throw NotFoundException.INSTANCE;
         }

         int moduleSize = x - leftTopBlack[0];
         if(moduleSize == 0) {
            throw NotFoundException.INSTANCE;
         }

         int top = leftTopBlack[1];
         int bottom = rightBottomBlack[1];
         int left = leftTopBlack[0];
         // Integer division drops any partial module: left 10, right 49 and moduleSize 4 give
         // (49-10+1)/4 = 10 columns.
         int matrixWidth = (rightBottomBlack[0] - left + 1) / moduleSize;
         int matrixHeight = (bottom - top + 1) / moduleSize;
         if(matrixWidth <= 0 || matrixHeight <= 0) {
            throw NotFoundException.INSTANCE;
         }

         // sample each module at its center
         int nudge = moduleSize / 2;
         // With moduleSize 4 the nudge is 2, so column 3 is read at x = 3*4 + left + 2, the middle
         // of that module.
         int nudgedTop = top + nudge;
         int nudgedLeft = left + nudge;
         BitMatrix bits = new BitMatrix(matrixWidth, matrixHeight);

         for(int row = 0; row < matrixHeight; row++) {
            int rowOffset = row * moduleSize + nudgedTop;

            for(int column = 0; column < matrixWidth; column++) {
               if(matrix.get(column * moduleSize + nudgedLeft, rowOffset)) {
                  bits.set(column, row);
               }
            }
         }

         decoderResult = this.detector.decode(bits);
         points = NO_POINTS;
      } else {
         // cornerPoints[0] is only assumed to be top right and is swapped for another point below
         // if it lies on the L.
         Detector matrixDetector = new Detector(image.getBlackMatrix());
         ResultPoint[] cornerPoints = matrixDetector.rectangleDetector.detect();
         ResultPoint topRight = cornerPoints[0];
         ResultPoint pointB = cornerPoints[1];
         ResultPoint pointC = cornerPoints[2];
         ResultPoint pointD = cornerPoints[3];
         // Pairs 0-1, 0-2, 1-3 and 2-3 are the four sides when points 0 and 3 are opposite; the
         // diagonals are not measured.
         ArrayList transitions = new ArrayList<>(4);
         transitions.add(matrixDetector.transitionsBetween(topRight, pointB));
         transitions.add(matrixDetector.transitionsBetween(topRight, pointC));
         transitions.add(matrixDetector.transitionsBetween(pointB, pointD));
         transitions.add(matrixDetector.transitionsBetween(pointC, pointD));
         // Ascending order puts the two sides with the fewest transitions first, and the code
         // takes them as the solid L of the finder pattern.
         Collections.sort(transitions, new Detector.ResultPointsAndTransitionsComparator(null));
         Detector.ResultPointsAndTransitions lSideOne = (Detector.ResultPointsAndTransitions)transitions.get(0);
         Detector.ResultPointsAndTransitions lSideTwo = (Detector.ResultPointsAndTransitions)transitions.get(1);
         // The corner shared by both sides is counted twice and each far end once, so three keys
         // are expected.
         HashMap<ResultPoint, Integer> pointCount = new HashMap<>();
         Detector.increment(pointCount, lSideOne.from);
         Detector.increment(pointCount, lSideOne.to);
         Detector.increment(pointCount, lSideTwo.from);
         Detector.increment(pointCount, lSideTwo.to);
         ResultPoint maybeTopLeft = null;
         ResultPoint bottomLeft = null;
         ResultPoint maybeBottomRight = null;

         // the corner shared by the two shortest sides is the bottom left one
         for(Map.Entry<ResultPoint, Integer> entry : pointCount.entrySet()) {
            ResultPoint point = entry.getKey();
            if(entry.getValue().intValue() == 2) {
               bottomLeft = point;
               continue;
            }
            // The two count-1 points land in map iteration order; orderBestPatterns settles their
            // roles below.
            if(maybeTopLeft == null) {
               maybeTopLeft = point;
               continue;
            }
            maybeBottomRight = point;
         }

         // A null here means the two shortest sides share no corner, so no L was found.
         if(maybeTopLeft == null || bottomLeft == null || maybeBottomRight == null) {
            throw NotFoundException.INSTANCE;
         }

         ResultPoint[] corners = {maybeTopLeft, bottomLeft, maybeBottomRight};
         // orderBestPatterns moves the L's corner to the middle slot and orders the two ends by
         // orientation, so fixed indices can name them.
         ResultPoint.orderBestPatterns(corners);
         ResultPoint bottomRight = corners[0];
         ResultPoint bottomLeftCorner = corners[1];
         ResultPoint topLeft = corners[2];

         // the top right corner is the one not on the two shortest sides
         if(pointCount.containsKey(topRight)) {
            // Exactly three points are in the map here, so the first of B, C, D missing from it is
            // the fourth corner.
            if(!pointCount.containsKey(pointB)) {
               topRight = pointB;
            } else if(!pointCount.containsKey(pointC)) {
               topRight = pointC;
            } else {
               topRight = pointD;
            }
         }

         int transitionsTop = matrixDetector.transitionsBetween(topLeft, topRight).transitions;
         int transitionsRight = matrixDetector.transitionsBetween(bottomRight, topRight).transitions;
         // Odd counts are raised to even and 2 is added, so 11 transitions give 12 + 2 = 14.
         int dimensionTop = ((transitionsTop & 1) == 1 ? transitionsTop + 1 : transitionsTop) + 2;
         int dimensionRight = ((transitionsRight & 1) == 1 ? transitionsRight + 1 : transitionsRight) + 2;
         BitMatrix bits;
         // Square when neither estimate reaches 7/4 of the other: 14 and 14 pass, while 18 and 8
         // fail because 18*4 = 72 is not below 8*7 = 56.
         if(dimensionTop * 4 < dimensionRight * 7 && dimensionRight * 4 < dimensionTop * 7) {
            // square symbol
            int dimension = Math.min(dimensionRight, dimensionTop);
            // Bottom length over the smaller estimate approximates one module, for example 140
            // pixels over 14 gives 10.
            float bottomDistance = Detector.distance(bottomLeftCorner, bottomRight);
            float dimensionValue = dimension;
            float correction = bottomDistance / dimensionValue;
            int topNorm = Detector.distance(topLeft, topRight);
            float topRightX = topRight.x;
            float topDx = topRightX - topLeft.x;
            float topNormValue = topNorm;
            float topRightY = topRight.y;
            float topDy = (topRightY - topLeft.y) / topNormValue;
            // candidate1 is top right moved one module further along the unit direction from top
            // left to top right.
            ResultPoint candidate1 = new ResultPoint(topDx / topNormValue * correction + topRightX, correction * topDy + topRightY);
            float correction2 = Detector.distance(bottomLeftCorner, topLeft) / dimensionValue;
            int rightNorm = Detector.distance(bottomRight, topRight);
            float topRightX2 = topRight.x;
            float rightDx = topRightX2 - bottomRight.x;
            float rightNormValue = rightNorm;
            float topRightY2 = topRight.y;
            float rightDy = (topRightY2 - bottomRight.y) / rightNormValue;
            // candidate2 is top right moved one module along the direction from bottom right to
            // top right, with the step taken from the left side length.
            ResultPoint candidate2 = new ResultPoint(rightDx / rightNormValue * correction2 + topRightX2, correction2 * rightDy + topRightY2);
            // An invalid candidate1 leaves candidate2, or null if that is invalid too; a valid
            // candidate1 wins when candidate2 is invalid or its imbalance between transitions from
            // top left and from bottom right is no larger, so ties go to candidate1.
            if(!matrixDetector.isValid(candidate1)) {
               if(!matrixDetector.isValid(candidate2)) {
                  candidate2 = null;
               }
            } else if(!matrixDetector.isValid(candidate2) || Math.abs(matrixDetector.transitionsBetween(topLeft, candidate1).transitions - matrixDetector.transitionsBetween(bottomRight, candidate1).transitions)
                  <= Math.abs(matrixDetector.transitionsBetween(topLeft, candidate2).transitions - matrixDetector.transitionsBetween(bottomRight, candidate2).transitions)) {
               candidate2 = candidate1;
            }

            if(candidate2 != null) {
               topRight = candidate2;
            }

            // The larger side count plus 1, raised to even, gives the square size: 12 becomes 13
            // and then 14, and 13 becomes 14.
            int dimensionCorrected = Math.max(matrixDetector.transitionsBetween(topLeft, topRight).transitions, matrixDetector.transitionsBetween(bottomRight, topRight).transitions) + 1;
            int dimensionEven = (dimensionCorrected & 1) == 1 ? dimensionCorrected + 1 : dimensionCorrected;
            bits = Detector.sampleGrid(matrixDetector.image, topLeft, bottomLeftCorner, bottomRight, topRight, dimensionEven, dimensionEven);
         } else {
            // rectangular symbol
            float correction = (float)Detector.distance(bottomLeftCorner, bottomRight) / dimensionTop;
            // Same one-module shift as the square case, but each direction divides by its own
            // estimate, dimensionTop or dimensionRight.
            int topNorm = Detector.distance(topLeft, topRight);
            float topRightX = topRight.x;
            float topDx = topRightX - topLeft.x;
            float topNormValue = topNorm;
            float topRightY = topRight.y;
            float topDy = (topRightY - topLeft.y) / topNormValue;
            ResultPoint candidate1 = new ResultPoint(topDx / topNormValue * correction + topRightX, correction * topDy + topRightY);
            float correction2 = (float)Detector.distance(bottomLeftCorner, topLeft) / dimensionRight;
            int rightNorm = Detector.distance(bottomRight, topRight);
            float topRightX2 = topRight.x;
            float rightDx = topRightX2 - bottomRight.x;
            float rightNormValue = rightNorm;
            float topRightY2 = topRight.y;
            float rightDy = (topRightY2 - bottomRight.y) / rightNormValue;
            ResultPoint candidate2 = new ResultPoint(rightDx / rightNormValue * correction2 + topRightX2, correction2 * rightDy + topRightY2);
            // Candidates are scored by the summed distance of their two side transition counts
            // from dimensionTop and dimensionRight; candidate1 wins on a tie or when candidate2 is
            // off the image.
            if(!matrixDetector.isValid(candidate1)) {
               if(!matrixDetector.isValid(candidate2)) {
                  candidate2 = null;
               }
            } else if(matrixDetector.isValid(candidate2)) {
               int topError1 = Math.abs(dimensionTop - matrixDetector.transitionsBetween(topLeft, candidate1).transitions);
               int error1 = Math.abs(dimensionRight - matrixDetector.transitionsBetween(bottomRight, candidate1).transitions) + topError1;
               int topError2 = Math.abs(dimensionTop - matrixDetector.transitionsBetween(topLeft, candidate2).transitions);
               if(error1 <= Math.abs(dimensionRight - matrixDetector.transitionsBetween(bottomRight, candidate2).transitions) + topError2) {
                  candidate2 = candidate1;
               }
            } else {
               candidate2 = candidate1;
            }

            if(candidate2 != null) {
               topRight = candidate2;
            }

            // Each side keeps its own count rounded up to even with no +1, so 17 and 7 give grid
            // dimensions 18 and 8.
            int dimensionTopCorrected = matrixDetector.transitionsBetween(topLeft, topRight).transitions;
            int dimensionRightCorrected = matrixDetector.transitionsBetween(bottomRight, topRight).transitions;
            int dimensionTopEven = (dimensionTopCorrected & 1) == 1 ? dimensionTopCorrected + 1 : dimensionTopCorrected;
            int dimensionRightEven = (dimensionRightCorrected & 1) == 1 ? dimensionRightCorrected + 1 : dimensionRightCorrected;
            bits = Detector.sampleGrid(matrixDetector.image, topLeft, bottomLeftCorner, bottomRight, topRight, dimensionTopEven, dimensionRightEven);
         }

         points = new ResultPoint[]{topLeft, bottomLeftCorner, bottomRight, topRight};
         decoderResult = this.detector.decode(bits);
      }

      Result result = new Result(decoderResult.text, decoderResult.rawBytes, points, BarcodeFormat.DATA_MATRIX);
      List byteSegments = decoderResult.byteSegments;
      // Byte segments and the error correction level are attached only when the Decoder supplied
      // them.
      if(byteSegments != null) {
         result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
      }

      String ecLevel = decoderResult.ecLevel;
      if(ecLevel != null) {
         result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
      }

      return result;
   }

   /**
    * Nothing is cleared here; the Decoder field is kept across calls.
    */
   @Override
   public void reset() {
   }
}
