/*
 * Static, stateless helpers for display units, pinyin conversion of Chinese text, coin table and
 * key naming, update-package checks, QR and barcode arithmetic, and argument checks that throw
 * with formatted messages. Several methods feed each other: isApkReady locates the package through
 * getApkDir and getApkFileName; computeWidthsValue counts patterns with binomial; the index checks
 * build their messages with checkPositionIndex and lenientFormat. toCoinInfo can produce a
 * "user.p." prefix, and getTableName and qualifyKey branch on that same prefix. The only outside
 * state read is the global Koin context, system display metrics, permissions and the package file
 * on disk.
 */
package app.address;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.os.Environment;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

import kotlin.jvm.internal.Intrinsics;

import com.bravarex.wallet.sdk.db.entity.Coin;

import app.redpacket.RedPacketDetail;
import app.update2.UpdateInfo;
import coin.CoinInfo;
import company.CompanyUser;
import com.google.zxing.qrcode.encoder.ByteMatrix;

import hex.HexUtils;
import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

public class MiscUtils {

    /**
     * Uses the system display metrics rather than a Context's, then rounds to the nearest pixel;
     * at density 2.0, 16 dp gives 32 px.
     */
    public static final int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()));
    }

    /**
     * Unprefixed keys share the fixed "coins" or "token" tables; a key such as "user.p.abc" gets
     * its own table, "user.p.abc.coins" or "user.p.abc.token".
     */
    public static final String getTableName(CoinInfo coinInfo) {
        return !coinInfo.getKey().startsWith("user.p.") ? (coinInfo.isCoin() ? "coins" : "token") : Intrinsics.stringPlus(coinInfo.getKey(), coinInfo.isCoin() ? ".coins" : ".token");
    }

    /**
     * A null user or the sentinel id "empty" both count as having no valid id.
     */
    public static final boolean hasValidId(CompanyUser companyUser) {
        return (companyUser == null || Intrinsics.areEqual(companyUser.getId(), "empty")) ? false : true;
    }

    /**
     * find() succeeds if any single character in the basic CJK ideograph range U+4E00 to U+9FA5
     * appears anywhere in the text; the pattern is compiled on every call.
     */
    public static boolean containsChinese(String text) {
        return Pattern.compile("[\u4e00-\u9fa5]").matcher(text).find();
    }

    /**
     * Returns the whole uppercase, toneless syllable of the first listed reading, with ü written
     * as v, not only its first letter; characters outside the CJK range come back unchanged, and
     * "#" is returned when the library has no reading or throws.
     */
    public static String charToPinyinInitial(char ch) {
        HanyuPinyinOutputFormat pinyinFormat = new HanyuPinyinOutputFormat();
        pinyinFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        pinyinFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        pinyinFormat.setVCharType(HanyuPinyinVCharType.WITH_V);
        try {
            if (Character.toString(ch).matches("[\\u4E00-\\u9FA5]+")) {
                String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(ch, pinyinFormat);
                if (pinyins == null) {
                    return "#";
                }
                return "" + pinyins[0];
            }
            return "" + Character.toString(ch);
        } catch (Exception e) {
            e.printStackTrace();
            return "#";
        }
    }

    /**
     * Same format settings as charToPinyinInitial, applied to every character of the trimmed text
     * and concatenated, so "张a" becomes "ZHANGa".
     */
    public static String toPinyinInitials(String text) {
        HanyuPinyinOutputFormat pinyinFormat = new HanyuPinyinOutputFormat();
        pinyinFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        pinyinFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        pinyinFormat.setVCharType(HanyuPinyinVCharType.WITH_V);
        char[] charArray = text.trim().toCharArray();
        // Empty or whitespace-only input yields "#".
        if (charArray.length == 0) {
            return "#";
        }
        try {
            int length = charArray.length;
            String result = "";
            int i = 0;
            while (i < length) {
                char ch = charArray[i];
                if (Character.toString(ch).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(ch, pinyinFormat);
                    // One CJK character without a reading makes the whole result "#", discarding
                    // what was already built.
                    if (pinyins == null) {
                        return "#";
                    }
                    result = result + pinyins[0];
                } else {
                    result = result + Character.toString(ch);
                }
                i++;
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return "#";
        }
    }

    // Computes the combinatorial value of a pattern of element widths.
    public static int computeWidthsValue(int[] widths, int maxWidth, boolean noNarrow) {
        // remaining starts as the total width of the pattern and shrinks by each element's width
        // as the scan moves right, so at each position it is the width left for that element and
        // all after it.
        int remaining = 0;
        for (int width : widths) {
            remaining += width;
        }
        int count = widths.length;
        int lastIndex = count - 1;
        int value = 0;
        int narrowMask = 0;
        // The last element is never scanned: once the others are fixed its width is forced by the
        // total.
        for (int index = 0; index < lastIndex; index++) {
            // narrowMask keeps a bit for each earlier element of width 1, whose inner loop never
            // ran to clear it, plus the current element's bit while its first candidate width of 1
            // is counted.
            int bit = 1 << index;
            narrowMask |= bit;
            int width = 1;
            // Counts every pattern that has a smaller width at this position and the same total;
            // for example widths {2,1} with a large maxWidth count one smaller pattern, {1,2}, so
            // the value is 1, while {1,2} gives 0.
            while (width < widths[index]) {
                int rest = remaining - width;
                int left = count - index;
                int slots = left - 2;
                // Ways to split rest among the left - 1 later elements, each at least 1 wide.
                int combinations = binomial(rest - 1, slots);
                // With noNarrow, the mask is zero only when no earlier element had width 1 and the
                // candidate width is at least 2, so patterns whose later elements are all wider
                // than 1 are removed.
                if (noNarrow && narrowMask == 0) {
                    int others = left - 1;
                    if (rest - others >= others) {
                        combinations -= binomial(rest - left, slots);
                    }
                }
                // With two or more later elements, sums the splits where one element is wider than
                // maxWidth and multiplies by the number of later elements that could be that one.
                if (left - 1 > 1) {
                    int excess = 0;
                    for (int big = rest - slots; big > maxWidth; big--) {
                        excess += binomial(rest - big - 1, left - 3);
                    }
                    combinations -= (lastIndex - index) * excess;
                } else if (rest > maxWidth) {
                    combinations--;
                }
                value += combinations;
                width++;
                narrowMask &= ~bit;
            }
            // For widths of at least 1, width now equals widths[index], so remaining becomes the
            // width left for the later elements.
            remaining -= width;
        }
        return value;
    }

    public static final boolean isExpired(RedPacketDetail redPacketDetail) {
        // The Long.MAX_VALUE sentinel means no expiry and is tested before the multiply, which
        // would overflow for it; otherwise the stored time is in seconds and is scaled to
        // milliseconds before comparing with the clock.
        return redPacketDetail.getExpireTime() != Long.MAX_VALUE && redPacketDetail.getExpireTime() * 1000 < System.currentTimeMillis();
    }

    public static boolean hasPermission(Context context, String permission) {
        // Zero is the platform's PERMISSION_GRANTED value.
        return ContextCompat.checkSelfPermission(context, permission) == 0;
    }

    /**
     * Half-open range [from, to), clamped to 0 and to the array length; only a byte equal to 1
     * counts as set, so any other value is treated as empty.
     */
    public static boolean isRangeEmpty(byte[] bytes, int from, int to) {
        int min = Math.min(to, bytes.length);
        for (int max = Math.max(from, 0); max < min; max++) {
            if (bytes[max] == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same clamped half-open scan as isRangeEmpty, but down the rows of one column; column itself
     * is not bounds-checked.
     */
    public static boolean isColumnRangeEmpty(byte[][] bytes, int column, int from, int to) {
        int min = Math.min(to, bytes.length);
        for (int max = Math.max(from, 0); max < min; max++) {
            if (bytes[max][column] == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Wraps silently if the total exceeds Integer.MAX_VALUE.
     */
    public static int sum(int[] values) {
        int total = 0;
        for (int value : values) {
            total += value;
        }
        return total;
    }

    /**
     * Fails fast with IllegalStateException when called before Koin has been started.
     */
    public static final Koin getKoin() {
        Koin context = GlobalContext.INSTANCE.getOrNull();
        if (context == null) {
            throw new IllegalStateException("No Koin Context configured. Please use startKoin or koinApplication DSL. ");
        }
        return context;
    }

    /**
     * The style codes 0 to 3 match DateFormat.FULL, LONG, MEDIUM and SHORT; the patterns are fixed
     * US-English ones, and FULL and LONG time share one pattern that includes the zone.
     */
    public static DateFormat getDateTimeFormat(int dateStyle, int timeStyle) {
        StringBuilder builder = new StringBuilder();
        String datePattern;
        if (dateStyle == 0) {
            datePattern = "EEEE, MMMM d, yyyy";
        } else if (dateStyle == 1) {
            datePattern = "MMMM d, yyyy";
        } else if (dateStyle == 2) {
            datePattern = "MMM d, yyyy";
        } else if (dateStyle == 3) {
            datePattern = "M/d/yy";
        } else {
            throw new IllegalArgumentException("Unknown DateFormat style: " + dateStyle);
        }
        builder.append(datePattern).append(" ");
        String timePattern;
        // A date style outside 0 to 3 throws before the time style is even checked.
        if (timeStyle == 0 || timeStyle == 1) {
            timePattern = "h:mm:ss a z";
        } else if (timeStyle == 2) {
            timePattern = "h:mm:ss a";
        } else if (timeStyle == 3) {
            timePattern = "h:mm a";
        } else {
            throw new IllegalArgumentException("Unknown DateFormat style: " + timeStyle);
        }
        String pattern = builder.append(timePattern).toString();
        return new SimpleDateFormat(pattern, Locale.US);
    }

    public static final CoinInfo toCoinInfo(Coin coin) {
        String nickname = coin.getNickname();
        // A BTY-chain coin whose platform is not "bty" gets the chain value "user.p." plus the
        // platform, the prefix getTableName and qualifyKey test for; all other coins keep their
        // chain.
        String chain = Intrinsics.areEqual(coin.getChain(), "BTY") && !Intrinsics.areEqual(coin.getPlatform(), "bty") ? Intrinsics.stringPlus("user.p.", coin.getPlatform()) : coin.getChain();
        // For those prefixed coins, being a coin depends on treaty "2"; for the rest, on the name
        // equalling the chain.
        boolean isCoin = Intrinsics.areEqual(coin.getChain(), "BTY") && !Intrinsics.areEqual(coin.getPlatform(), "bty") ? Intrinsics.areEqual(coin.getTreaty(), "2") : Intrinsics.areEqual(coin.getName(), coin.getChain());
        String name = coin.getName();
        // Null name and balance become empty strings before construction.
        if (name == null) {
            name = "";
        }
        String balance = coin.getBalance();
        return new CoinInfo(nickname, chain, isCoin, name, balance != null ? balance : "", 4);
    }

    /**
     * The package is ready only when app-<versionName>.apk exists in getApkDir, its archive
     * versionCode equals the expected one, and the hex MD5 of its bytes equals updateInfo.getMd5()
     * exactly, with case counting.
     */
    public static final boolean isApkReady(Context context, UpdateInfo updateInfo) {
        File apkDir = getApkDir(context);
        String apkFileName = getApkFileName(updateInfo);
        if (apkDir.exists()) {
            File file = new File(apkDir, apkFileName);
            if (file.exists()) {
                PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(file.getPath(), 1);
                // getPackageArchiveInfo returns null for a file it cannot parse, which leaves the
                // version check false.
                Integer archiveVersionCode = packageInfo == null ? null : packageInfo.versionCode;
                boolean versionMatches = archiveVersionCode != null && archiveVersionCode.intValue() == updateInfo.getVersionCode();
                byte[] buffer = new byte[1024];
                String md5 = "";
                if (file.exists() && file.isFile()) {
                    try {
                        MessageDigest instance = MessageDigest.getInstance("MD5");
                        FileInputStream stream = new FileInputStream(file);
                        while (true) {
                            // Reads in 1024-byte chunks and feeds only the bytes actually read
                            // into the digest.
                            int read = stream.read(buffer, 0, 1024);
                            if (read == -1) {
                                break;
                            }
                            instance.update(buffer, 0, read);
                        }
                        stream.close();
                        byte[] digest = instance.digest();
                        md5 = HexUtils.toHexString(digest);
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    } catch (FileNotFoundException e2) {
                        e2.printStackTrace();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }
                boolean md5Matches = Intrinsics.areEqual(md5, updateInfo.getMd5());
                if (versionMatches && md5Matches) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Scores runs of five or more equal modules in each row, or in each column when horizontal is
     * false, as 3 plus one per module beyond five; a run of 7 adds 5, as in the QR mask penalty
     * rule for runs.
     */
    public static int calcRunPenalty(ByteMatrix matrix, boolean horizontal) {
        int outerCount = horizontal ? matrix.getHeight() : matrix.getWidth();
        int innerCount = horizontal ? matrix.getWidth() : matrix.getHeight();
        byte[][] array = matrix.getArray();
        int penalty = 0;
        for (int outer = 0; outer < outerCount; outer++) {
            // -1 makes the first module of each line start a new run, assuming module values are
            // never -1.
            byte previous = -1;
            int runLength = 0;
            for (int inner = 0; inner < innerCount; inner++) {
                byte current = horizontal ? array[outer][inner] : array[inner][outer];
                if (current == previous) {
                    runLength++;
                } else {
                    if (runLength >= 5) {
                        penalty += (runLength - 5) + 3;
                    }
                    previous = current;
                    runLength = 1;
                }
            }
            // A run reaching the end of the line is never closed by a change of value, so it is
            // scored here.
            if (runLength >= 5) {
                penalty = penalty + 3 + (runLength - 5);
            }
        }
        return penalty;
    }

    /**
     * Builds only the message for an index already known to be out of range: negative index first,
     * otherwise the greater-than-size message; a negative size throws instead.
     */
    public static String checkPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return lenientFormat("%s (%s) must not be negative", desc, Integer.valueOf(index));
        }
        if (size >= 0) {
            return lenientFormat("%s (%s) must not be greater than size (%s)", desc, Integer.valueOf(index), Integer.valueOf(size));
        }
        throw new IllegalArgumentException("negative size: " + size);
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /**
     * The template is formatted only on failure, so passing checks cost no string building.
     */
    public static void checkArgument(boolean expression, String template, Object... args) {
        if (!expression) {
            throw new IllegalArgumentException(lenientFormat(template, args));
        }
    }

    public static void checkArgument2(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Accepts 0 <= index < size and returns index; the negative-index message wins even when size
     * is also negative.
     */
    public static int checkElementIndex(int index, int size) {
        String message;
        if (index < 0 || index >= size) {
            if (index < 0) {
                message = lenientFormat("%s (%s) must not be negative", "index", Integer.valueOf(index));
            } else if (size >= 0) {
                message = lenientFormat("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size));
            } else {
                throw new IllegalArgumentException("negative size: " + size);
            }
            throw new IndexOutOfBoundsException(message);
        }
        return index;
    }

    /**
     * Returns normally only when both are non-null; the messages render the missing side as
     * "null", such as "null value in entry: k=null".
     */
    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            String valueText = String.valueOf(value);
            StringBuilder sb = new StringBuilder(valueText.length() + 24);
            sb.append("null key in entry: null=");
            sb.append(valueText);
            throw new NullPointerException(sb.toString());
        } else if (value != null) {
        } else {
            String keyText = String.valueOf(key);
            StringBuilder sb2 = new StringBuilder(keyText.length() + 26);
            sb2.append("null value in entry: ");
            sb2.append(keyText);
            sb2.append("=null");
            throw new NullPointerException(sb2.toString());
        }
    }

    public static void checkNoOverflow(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("overflow");
        }
    }

    /**
     * Returns the value so the check can wrap an assignment; -2 for "count" throws "count (-2)
     * must be >= 0".
     */
    public static int checkNonNegative(String name, int value) {
        if (value >= 0) {
            return value;
        }
        StringBuilder sb = new StringBuilder(name.length() + 27);
        sb.append(name);
        sb.append(" (");
        sb.append(value);
        sb.append(") must be >= 0");
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Returns the reference unchanged so calls can be chained or assigned.
     */
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException(String.valueOf(errorMessage));
    }

    /**
     * Valid when 0 <= start <= end <= size; the message reports a bad start first, then a bad end,
     * and only then end before start.
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException((start >= 0 && start <= size) ? (end >= 0 && end <= size) ? lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start)) : checkPositionIndex(end, size, "end index") : checkPositionIndex(start, size, "start index"));
        }
    }

    public static void checkRoundingUnnecessary(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    /**
     * Computes n choose k by multiplying n down to max(k, n - k) + 1 and dividing by 1, 2, … up to
     * min(k, n - k), interleaving so each division is exact; binomial(5, 2) goes 5, 5×4/2 = 10.
     */
    public static int binomial(int n, int k) {
        int minDenominator = n - k;
        int maxDenominator = k;
        if (minDenominator > maxDenominator) {
            int swap = minDenominator;
            minDenominator = maxDenominator;
            maxDenominator = swap;
        }
        int result = 1;
        int divisor = 1;
        // Intermediate products are int and wrap if they exceed Integer.MAX_VALUE.
        for (; n > maxDenominator; n--) {
            result *= n;
            if (divisor <= minDenominator) {
                result /= divisor;
                divisor++;
            }
        }
        // Finishes the divisions left when the numerator had fewer factors than the denominator.
        while (divisor <= minDenominator) {
            result /= divisor;
            divisor++;
        }
        return result;
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        float dx = x1 - x2;
        float dy = y1 - y2;
        return (float) Math.sqrt((dy * dy) + (dx * dx));
    }

    /**
     * Differences and squares are computed in int arithmetic before the square root.
     */
    public static float distanceInt(int x1, int y1, int x2, int y2) {
        int dx = x1 - x2;
        int dy = y1 - y2;
        return (float) Math.sqrt((dy * dy) + (dx * dx));
    }

    public static boolean equalsNullable(Object first, Object second) {
        // Two nulls compare equal through ==; a null first argument with a non-null second is
        // false.
        return first == second || (first != null && first.equals(second));
    }

    /**
     * Only "user.p."-prefixed coins scope the key, giving "user.p.abc.name" for key "name".
     */
    public static final String qualifyKey(CoinInfo coinInfo, String key) {
        return !coinInfo.getKey().startsWith("user.p.") ? key : coinInfo.getKey() + "." + key;
    }

    /**
     * Replaces each %s in order with the next argument; ("%s (%s) must not be negative", "index",
     * -1) gives "index (-1) must not be negative".
     */
    public static String lenientFormat(String template, Object... args) {
        // A null template becomes the text "null" rather than throwing.
        String text = String.valueOf(template);
        StringBuilder sb = new StringBuilder(text.length() + (args.length * 16));
        int argIndex = 0;
        int start = 0;
        while (argIndex < args.length) {
            int indexOf = text.indexOf("%s", start);
            if (indexOf == -1) {
                break;
            }
            sb.append(text.substring(start, indexOf));
            sb.append(args[argIndex]);
            start = indexOf + 2;
            argIndex++;
        }
        sb.append(text.substring(start));
        // Arguments left over after the placeholders run out are appended in brackets, so ("a %s",
        // 1, 2) gives "a 1 [2]"; surplus placeholders stay as literal %s.
        if (argIndex < args.length) {
            sb.append(" [");
            sb.append(args[argIndex]);
            for (int i = argIndex + 1; i < args.length; i++) {
                sb.append(", ");
                sb.append(args[i]);
            }
            sb.append(']');
        }
        return sb.toString();
    }

    public static final File getApkDir(Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable, so the app's
        // internal cache is used instead; the apk directory is not created here.
        File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (externalFilesDir == null) {
            externalFilesDir = context.getCacheDir();
        }
        return new File(externalFilesDir, "apk");
    }

    public static final String getApkFileName(UpdateInfo updateInfo) {
        return "app-" + updateInfo.getVersionName() + ".apk";
    }

    /**
     * Same conversion as dpToPx for fractional dp values.
     */
    public static final int dpToPxFloat(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()));
    }

    /**
     * Rounds halves away from zero: 2.5 gives 3, -2.5 gives -3, and -1.4 gives -1, since the cast
     * truncates toward zero.
     */
    public static int roundHalfUp(float value) {
        return (int) (value + (value < 0.0f ? -0.5f : 0.5f));
    }
}
