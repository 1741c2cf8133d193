/*
 * Static helpers for the chat app. They cover checks on calls, groups, contacts and chat targets,
 * reads of values stored in a chat target's extras Bundle, share-URL building, query parsing,
 * request signing, and a few file, screen and text utilities. The class has no fields, so every
 * method works only from its arguments or the static AppConfig.shareBaseUrl. Several methods check
 * their receiver with Intrinsics and throw on null. The Bundle readers instead fall back to 0,
 * empty text or an empty map when extras or keys are missing.
 */
package netutils;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.documentfile.provider.DocumentFile;

import settings.AppSettings;
import user.UserInfo;

import call.Draft;

import kotlin.jvm.internal.Intrinsics;

import company.CompanyUser;

import config.AppConfig;
import config.AppConfigHolder;

import app.chat.data.ChatMessage;
import app.chat.data.ConversationWithInfo;
import app.chat.data.RecentMsg;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import app.file.ResultUtils;

import model.ContactError;
import model.Group;
import model.GroupUserEntity;
import message.MessageContent;

import app.chat.target.ChatTargetOwner;
import app.chat.target.GroupMemberInfo;
import app.chat.target.MessageEvent;
import app.chat.target.CompanyUserEntity;
import target.FocusEvent;
import app.chat.target.TransactionResult;

import hex.HexUtils;
import app.ui.ext.ViewUtils;

import walletapi.Walletapi;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AppUtils {
    /**
     * Only type code 1 gives true.
     */
    public static final boolean isGroupTypeOne(Group group) {
        Intrinsics.checkNotNullParameter(group, "<this>");
        return group.getType() == 1;
    }

    /**
     * A null map counts as empty.
     */
    public static boolean isNotEmptyMap(Map<?, ?> map) {
        return !(map == null || map.isEmpty());
    }

    /**
     * Reads the call-state holder once and compares it with the ON_CALLING constant.
     */
    public static final boolean isOnCalling(Draft draft) {
        Intrinsics.checkNotNullParameter(draft, "<this>");
        return draft.getCallState().get() == Draft.State.ON_CALLING;
    }

    /**
     * There is no null check here, so a null result or receipt throws NullPointerException.
     */
    public static final boolean isTypeTwo(TransactionResult transactionResult) {
        return transactionResult.getReceipt().getTy() == 2;
    }

    public static final boolean isStateTwo(Draft draft) {
        Intrinsics.checkNotNullParameter(draft, "<this>");
        return draft.getStatus() == 2;
    }

    public static final boolean isWaiting(Draft draft) {
        Intrinsics.checkNotNullParameter(draft, "<this>");
        return draft.getCallState().get() == Draft.State.WAITING;
    }

    /**
     * Only the static share base URL is used, and the uid is appended exactly as given; for
     * example, uid abc gives the base followed by /?uid=abc.
     */
    public static final String buildUidUrl(AppConfig config, String uid) {
        return AppConfig.shareBaseUrl + "/?uid=" + uid;
    }

    // Joins the sorted key=value pairs, hashes them and signs the digest; an empty signature on failure.
    public static final String signParams(Map<String, ? extends Object> map, String privateKey) {
        Intrinsics.checkNotNullParameter(privateKey, "privateKey");
        StringBuilder builder = new StringBuilder();
        // Keys are sorted in natural String order so the signed text does not depend on map
        // iteration order; for example, {b=2, a=1} becomes a=1&b=2.
        List list = CollectionsKt.sorted(CollectionsKt.toList(map.keySet()));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            // The first sorted key gets no leading ampersand. Keys from a key set are unique, so
            // indexOf finds each key's own position. A null value is written as the text null.
            if (list.indexOf(key) != 0) {
                builder.append("&");
            }
            builder.append(key + "=" + map.get(key));
        }
        String query = builder.toString();
        Intrinsics.checkNotNullExpressionValue(query, "sb.toString()");
        // The UTF-8 bytes of the joined text go through ViewUtils.sha256, and that result, not the
        // raw text, is what gets signed.
        byte[] bytes = query.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
        byte[] digest = ViewUtils.sha256(bytes);
        byte[] signature = null;
        // Only a key of exactly 64 characters is hex-decoded and used. Any other length, or an
        // exception while signing, leaves signature null.
        if (privateKey.length() == 64) {
            try {
                signature = Walletapi.chatSign(digest, HexUtils.decode(privateKey));
                Intrinsics.checkNotNullExpressionValue(signature, "chatSign(data, privateKey.hex2Bytes())");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A missing signature becomes an empty array, so failure shows up in the hex output rather
        // than as an exception.
        if (signature == null) {
            signature = new byte[0];
        }
        return HexUtils.toHexString(signature);
    }

    /**
     * Splits the raw encoded query at each & and at the first = of each pair, decoding names and
     * values with Uri.decode. For example, a=1&b&=x&c=%20 yields a→1, b→empty, c→a space, and the
     * nameless pair is dropped.
     */
    public static Map<String, String> parseQueryParams(Uri uri) {
        String encodedQuery = uri.getEncodedQuery();
        // A URI with no query component gives an immutable empty map.
        if (encodedQuery == null) {
            return Collections.emptyMap();
        }
        Map<String, String> params = new LinkedHashMap<>();
        int start = 0;
        do {
            int ampIndex = encodedQuery.indexOf('&', start);
            if (ampIndex == -1) {
                ampIndex = encodedQuery.length();
            }
            int eqIndex = encodedQuery.indexOf('=', start);
            // A pair with no = before the next & (such as b in a=1&b) uses the whole pair as its
            // name and gets an empty value.
            if (eqIndex > ampIndex || eqIndex == -1) {
                eqIndex = ampIndex;
            }
            String name = encodedQuery.substring(start, eqIndex);
            if (!TextUtils.isEmpty(name)) {
                // A repeated name overwrites the earlier value but keeps its first position in the
                // LinkedHashMap.
                params.put(Uri.decode(name), Uri.decode(eqIndex == ampIndex ? "" : encodedQuery.substring(eqIndex + 1, ampIndex)));
            }
            start = ampIndex + 1;
        } while (start < encodedQuery.length());
        return Collections.unmodifiableMap(params);
    }

    /**
     * Builds a contact record for the signed-in user from the current UserInfo and the company
     * user held in settings.
     */
    public static final ContactError toChatSession(AppSettings appSettings) {
        Intrinsics.checkNotNullParameter(appSettings, "<this>");
        String companyName = null;
        UserInfo userInfo = (UserInfo) appSettings.getCurrent().getValue();
        // Without a current UserInfo, only the stored address is kept (or empty text if there is
        // none), with empty lists and attributes.
        if (userInfo == null) {
            String currentUserId = appSettings.getAddress();
            return new ContactError(currentUserId == null ? "" : currentUserId, "", "", "", 0, new ArrayList(), new ArrayList(), new LinkedHashMap<>(), "");
        }
        String address = userInfo.getAddress();
        String nickname = userInfo.getNickname();
        String avatar = userInfo.getAvatar();
        // The fourth constructor argument is filled from the user's public key.
        String remark = userInfo.getPublicKey();
        List<com.bravarex.chat.core.data.bean.Server> tags = userInfo.getServers();
        Map<String, String> attributes = userInfo.getChainAddress();
        CompanyUser companyUser = (CompanyUser) appSettings.getCompanyUser().getValue();
        if (companyUser != null) {
            companyName = companyUser.getName();
        }
        // The flag is 0 here, and the team name stays null when no company user is set.
        ContactError contact = new ContactError(address, nickname, avatar, remark, 0, tags, new ArrayList(), attributes, "");
        contact.setTeamName(companyName);
        return contact;
    }

    /**
     * Copies the company user's fields into the constructor by position, so reordering the
     * constructor's parameters would swap values of the same type without any error.
     */
    public static final CompanyUserEntity toDetailModel(CompanyUser companyUser) {
        Intrinsics.checkNotNullParameter(companyUser, "<this>");
        return new CompanyUserEntity(companyUser.getDepId(), companyUser.getDepName(), companyUser.getEntId(), companyUser.getEntName(), companyUser.getId(), companyUser.getLeaderId(), companyUser.getName(), companyUser.getPhone(), companyUser.getShortPhone(), companyUser.getEmail(), companyUser.getPosition(), companyUser.getRole(), companyUser.getWorkplace(), companyUser.getJoinTime(), companyUser.isActivated(), companyUser.getCompany());
    }

    /**
     * The long argument becomes the first field and the fourth is always 1; the remaining fields
     * come from the member info.
     */
    public static final GroupUserEntity toGroupMemberInfo(GroupMemberInfo groupMemberInfo, long j) {
        Intrinsics.checkNotNullParameter(groupMemberInfo, "<this>");
        return new GroupUserEntity(j, groupMemberInfo.getAddress(), groupMemberInfo.getRole(), 1, groupMemberInfo.getNickname(), groupMemberInfo.getMuteTime());
    }

    /**
     * The four arguments go into the URL in this order: transfer_target, address, chain, platform,
     * each inserted as given.
     */
    public static final String buildTransferUrl(AppConfig config, String transferId, String code, String key, String data) {
        return AppConfig.shareBaseUrl + "/?transfer_target=" + transferId + "&address=" + code + "&chain=" + key + "&platform=" + data;
    }

    /**
     * URLDecoder turns + into a space, unlike the Uri.decode calls in parseQueryParams. Malformed
     * % escapes make it throw IllegalArgumentException.
     */
    public static String urlDecode(String str) {
        try {
            return URLDecoder.decode(str, "utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Error decoding url", e);
        }
    }

    /**
     * Returns empty text for null or empty input.
     */
    public static final String formatMnemonic(String text) {
        if ((text != null && text.length() != 0 ? 0 : 1) != 0) {
            return "";
        }
        // Only the first character left after the removal decides the branch. Input made up
        // entirely of removed characters makes substring(0, 1) throw.
        String first = text.replace("​", "").substring(0, 1);
        Intrinsics.checkNotNullExpressionValue(first, "(this as java.lang.Strin…ing(startIndex, endIndex)");
        // If that character does not match the regex range, the input is returned untouched,
        // spaces included.
        if (!new Regex("[一-龥]+").matches(first)) {
            return text;
        }
        // Otherwise spaces, the same removed characters and line breaks are dropped before the
        // last replace and the outer trim.
        return StringsKt.trim(text.replace(" ", "").replace("​", "").replace("\n", "").replace("", " ")).toString();
    }

    /**
     * Each element becomes one line that starts with four spaces and at, and ends in a newline. An
     * empty array gives empty text.
     */
    public static String stackTraceToString(StackTraceElement[] elements) {
        StringBuilder builder = new StringBuilder();
        for (StackTraceElement element : elements) {
            builder.append("    at ");
            builder.append(element.toString());
            builder.append("\n");
        }
        return builder.toString();
    }

    public static final boolean isStatusZero(Group group) {
        return group.getStatus() == 0;
    }

    /**
     * Reads the CHAIN_ADDRESS serializable extra. With no Bundle or no such key, the result is
     * Kotlin's empty map.
     */
    public static final Map<String, String> getChainAddresses(ChatTargetOwner chatTargetOwner) {
        Object serializable;
        Bundle extras = chatTargetOwner.getExtras();
        Object addresses = MapsKt.emptyMap();
        if (extras == null) {
            serializable = null;
        } else {
            serializable = extras.getSerializable("CHAIN_ADDRESS");
        }
        Object found = serializable;
        if (found != null) {
            addresses = found;
        }
        return (Map) addresses;
    }

    /**
     * Prefers the message's local path while it still points to something, otherwise the remote
     * URL. Returns empty text when the chosen value is null.
     */
    public static final String resolveAvailablePath(MessageContent messageContent, Context context) {
        Intrinsics.checkNotNullParameter(messageContent, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        String path = messageContent.getLocalPath();
        Intrinsics.checkNotNullParameter(context, "context");
        boolean exists = false;
        if (!(path == null || path.length() == 0)) {
            // Paths that ResultUtils reports as content URIs are checked through DocumentFile;
            // plain paths go to FileUtils.fileExists.
            if (ResultUtils.isContentUri(path)) {
                Uri uri = Uri.parse(path);
                Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
                DocumentFile documentFile = DocumentFile.fromSingleUri(context, uri);
                if (documentFile != null) {
                    exists = documentFile.exists();
                }
            } else {
                exists = FileUtils.fileExists(path);
            }
        }
        String result = "";
        // A null or empty local path counts as missing, so the remote URL is used.
        if (exists) {
            String localPath = messageContent.getLocalPath();
            if (localPath != null) {
                result = localPath;
            }
        } else {
            String remoteUrl = messageContent.getUrl();
            if (remoteUrl != null) {
                result = remoteUrl;
            }
        }
        return result;
    }

    /**
     * Returns null when the message has no draft.
     */
    public static final String getGroupAnnouncementText(RecentMsg recentMsg) {
        ConversationWithInfo draft = recentMsg.getDraft();
        if (draft == null) {
            return null;
        }
        return draft.getText();
    }

    /**
     * Tests the bit with value 4 in the holder's flags; other bits are ignored.
     */
    public static final boolean isFlagFourSet(AppConfigHolder appConfigHolder) {
        return (appConfigHolder.flags & 4) != 0;
    }

    public static final boolean isFlagOneSet(AppConfigHolder appConfigHolder) {
        return (appConfigHolder.flags & 1) != 0;
    }

    /**
     * Downcasts the event payload without a check: a payload of another type throws
     * ClassCastException, and a null payload is returned as null.
     */
    public static final FocusEvent asRoleItem(MessageEvent messageEvent) {
        return (FocusEvent) messageEvent.getData();
    }

    /**
     * Returns the member info's role, or 0 when the group or its member info is null.
     */
    public static final int getTargetCount(Group group) {
        GroupMemberInfo memberInfo;
        if (group == null || (memberInfo = group.getMemberInfo()) == null) {
            return 0;
        }
        return memberInfo.getRole();
    }

    /**
     * defaultRole is used only when there are no extras. Bundle.getInt returns 0 for a missing
     * GROUP_ROLE key, so extras without that key give 0, not the default.
     */
    public static final int getGroupRole(ChatTargetOwner chatTargetOwner, int defaultRole) {
        Bundle extras = chatTargetOwner.getExtras();
        if (extras != null) {
            defaultRole = extras.getInt("GROUP_ROLE");
        }
        return defaultRole;
    }

    /**
     * Returns 0 when there are no extras or no GROUP_TYPE key.
     */
    public static final int getGroupType(ChatTargetOwner chatTargetOwner) {
        Intrinsics.checkNotNullParameter(chatTargetOwner, "<this>");
        Bundle extras = chatTargetOwner.getExtras();
        return extras == null ? 0 : extras.getInt("GROUP_TYPE");
    }

    /**
     * True when the announcement text is non-empty or, failing that, when the draft has a non-null
     * reference. False when there is no draft.
     */
    public static final boolean hasGroupInfo(RecentMsg recentMsg) {
        String text = getGroupAnnouncementText(recentMsg);
        if (((text == null || text.length() == 0) ? 0 : 1) == 0) {
            ConversationWithInfo draft = recentMsg.getDraft();
            if (!((draft == null ? null : draft.getReference()) != null)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same unchecked downcast as asRoleItem, but to ChatMessage.
     */
    public static final ChatMessage asGroupCard(MessageEvent messageEvent) {
        Intrinsics.checkNotNullParameter(messageEvent, "<this>");
        return (ChatMessage) messageEvent.getData();
    }

    /**
     * Tests the bit with value 8 in the FLAG extra. Missing extras or a missing key read as 0,
     * which gives false.
     */
    public static final boolean hasFlagEight(ChatTargetOwner chatTargetOwner) {
        Intrinsics.checkNotNullParameter(chatTargetOwner, "<this>");
        Bundle extras = chatTargetOwner.getExtras();
        return ((extras == null ? 0 : extras.getInt("FLAG")) & 8) != 0;
    }

    /**
     * Returns empty text rather than null when the extras or PUB_KEY are absent.
     */
    public static final String getPublicKey(ChatTargetOwner chatTargetOwner) {
        Intrinsics.checkNotNullParameter(chatTargetOwner, "<this>");
        Bundle extras = chatTargetOwner.getExtras();
        String str = "";
        if (extras != null) {
            String string = extras.getString("PUB_KEY");
            if (string != null) {
                str = string;
            }
        }
        return str;
    }

    /**
     * "window" is the window service name; the result is the default display's width in pixels.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Tests the bit with value 4 in the same FLAG extra that hasFlagEight reads.
     */
    public static final boolean hasFlagFour(ChatTargetOwner chatTargetOwner) {
        Bundle extras = chatTargetOwner.getExtras();
        return ((extras == null ? 0 : extras.getInt("FLAG")) & 4) != 0;
    }

    /**
     * Holds exactly when the bit with value 2 is set; for example, flag 3 gives true and flag 1
     * gives false.
     */
    public static final boolean hasFlagTwo(ContactError contactError) {
        Intrinsics.checkNotNullParameter(contactError, "<this>");
        return (contactError.getFlag() & 2) == 2;
    }

    /**
     * Reads the call state twice and gives the same answer as isOnCalling or isWaiting.
     */
    public static final boolean isCallingOrWaiting(Draft draft) {
        Intrinsics.checkNotNullParameter(draft, "<this>");
        return draft.getCallState().get() == Draft.State.ON_CALLING || draft.getCallState().get() == Draft.State.WAITING;
    }

    public static boolean isEmptyText(CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }

    public static final boolean hasFlagOne(ContactError contactError) {
        return (contactError.getFlag() & 1) == 1;
    }

    public static final boolean hasNonZeroId(Draft draft) {
        Intrinsics.checkNotNullParameter(draft, "<this>");
        return draft.getId() != 0;
    }

    /**
     * True when the group's flag is odd.
     */
    public static final boolean hasOddFlag(Group group) {
        Intrinsics.checkNotNullParameter(group, "<this>");
        return (group.getFlag() & 1) == 1;
    }

    /**
     * Matches only content URIs whose authority is exactly media; a null URI gives false.
     */
    public static boolean isMediaUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * Integer.MIN_VALUE in either dimension is rejected. Otherwise both limits are inclusive:
     * 512x384 passes, 513x384 fails, and negative sizes other than MIN_VALUE pass.
     */
    public static boolean isValidSize(int width, int height) {
        return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384;
    }

    /**
     * Maps token codes 1 to 18 and 20 to 23 to display names. Code 19 and any other code reach the
     * default and give Unknown; the default is written before cases 20 to 23, but its position
     * does not change which case matches.
     */
    public static String tokenTypeName(int type) {
        switch (type) {
            case 1:
                return "error";
            case 2:
                return "int";
            case 3:
                return "float";
            case 4:
                return "string";
            case 5:
                return "iso8601";
            case 6:
                return "true";
            case 7:
                return "false";
            case 8:
                return "null";
            case 9:
                return "new";
            case 10:
                return "(";
            case 11:
                return ")";
            case 12:
                return "{";
            case 13:
                return "}";
            case 14:
                return "[";
            case 15:
                return "]";
            case 16:
                return ",";
            case 17:
                return ":";
            case 18:
                return "ident";
            default:
                return "Unknown";
            case 20:
                return "EOF";
            case 21:
                return "Set";
            case 22:
                return "TreeSet";
            case 23:
                return "undefined";
        }
    }
}
