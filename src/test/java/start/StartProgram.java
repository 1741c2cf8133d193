package start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.message2.DomainConfig;
import backend.CentralizedBackend;
import chain33.ChainNode;
import chatserver.ChatServer;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bravarex.chat.router.biz.BizService;
import config.AppConfig;
import hex.HexUtils;
import settings.AppSettings;
import walletapi.HDWallet;
import walletapi.Walletapi;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (mvn test -Pstart [-Dstart.words="..."]): Android's way in, the Application from the manifest, then the
 * launcher Activity; it follows each Activity the app starts, prints each screen's visible views and texts,
 * and saves a screenshot of each to target/screens/. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
    @Test
    public void start() throws Exception {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        // The stand-in servers on this machine, taken as the user's chosen chat server and contract node, as
        // App's start takes the stored ones.
        ChatServer chat = new ChatServer().start();
        // The business modules it reports on: the wallet (1), shop (2), red packet (8) and live (16) (biz.base.ModuleStates).
        for (int module : new int[]{1, 2, 8, 16}) chat.modules.put(module, true);
        DomainConfig.INSTANCE.updateChatUrl(chat.url());
        ChainNode node = new ChainNode().start();
        DomainConfig.INSTANCE.updateContractUrl(node.url());
        // The wallet's node (WALLET host) is the same chain.
        DomainConfig.INSTANCE.setWalletUrl(node.url());
        // The central backend (version check, backups), whose latest release is this build's own.
        CentralizedBackend backend = new CentralizedBackend();
        String backendUrl = backend.start();
        backend.setRelease(AppConfig.versionCode, "1.0.0", backendUrl + "app.apk", java.util.List.of(), "", 0, false);
        DomainConfig.INSTANCE.setCentralizedUrl(backendUrl);
        // App's start asks the chosen chat server for the module states (BizService.preload): asked again now that it is chosen.
        ((BizService) ARouter.getInstance().build("/biz/service").navigation()).preload();
        // -Dstart.words="..." starts as a returning user: that account is logged in, as after an earlier run.
        String words = System.getProperty("start.words", "");
        if (!words.isEmpty()) {
            HDWallet wallet = Walletapi.newWalletFromMnemonic_v2("BTY", words);
            KoinJavaComponent.get(AppSettings.class).saveAccount(HexUtils.toHexString(wallet.newKeyPub(0)),
                    HexUtils.toHexString(wallet.newKeyPriv(0)), words, "");
        }
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (int screen = 1; intent != null && screen <= 5; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // Runs each service the app started (the chat connection's MessageService), as Android does.
            for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                System.out.println("== Service: " + started.getComponent().getClassName());
                Robolectric.buildService(Class.forName(started.getComponent().getClassName()).asSubclass(android.app.Service.class), started).create().startCommand(0, 1);
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("== Screen " + screen + ": " + activity.getClass().getName());
            print(root, "  ");
            save(root, screen + "-" + activity.getClass().getSimpleName());
            // Runs the app (its timers, and its background work in real time) until it starts the next screen.
            intent = null;
            for (long end = System.currentTimeMillis() + 15_000; intent == null && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                Thread.sleep(20);
                intent = shadowOf(activity).getNextStartedActivity();
            }
            if (intent == null) System.out.println("== (the app started no further screen)");
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = view.getId() == View.NO_ID ? "" : " #" + name(view);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }

    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return Integer.toHexString(view.getId());
        }
    }

    private static void save(View root, String name) throws Exception {
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + file.getAbsolutePath());
    }
}
