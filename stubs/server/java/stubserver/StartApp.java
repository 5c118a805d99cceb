package stubserver;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * 替身：应用的宿主。像桌面启动器那样打开清单里的启动页（Robolectric 下，替身服务端在同一 JVM 内运行），
 * 跟随它打开的每个页面并截图到 -Dscreens 指定的文件夹（默认 target/screens）。
 * 某页不再自行跳转时，依次点击 -Dclicks 中列出的控件 id（逗号分隔，默认 guide_enter）。
 * 运行：mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer.get().reset();
        File dir = new File(System.getProperty("screens", "target/screens"));
        dir.mkdirs();
        String[] clicks = System.getProperty("clicks", "guide_enter").split(",");
        int click = 0;

        Context context = RuntimeEnvironment.getApplication();
        // 用户在系统权限框中选了允许
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = start(launch);
        for (int screen = 1; activity != null && screen <= 20; screen++) {
            settle();
            shot(activity, new File(dir, String.format("%02d-%s.png", screen, activity.getClass().getSimpleName())));
            Intent next = null;
            for (int i = 0; i < 50 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
                next = shadowOf(activity).getNextStartedActivity();
                if (next == null && i == 30 && click < clicks.length) {
                    int id = context.getResources().getIdentifier(clicks[click++].trim(), "id", context.getPackageName());
                    View v = id == 0 ? null : activity.findViewById(id);
                    if (v != null) {
                        v.performClick();
                    }
                }
            }
            System.out.println("screen " + screen + ": " + activity.getClass().getName());
            activity = next == null || next.getComponent() == null ? null : start(next);
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** 让网络结果与主线程任务跑完 */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void shot(Activity activity, File file) throws Exception {
        View v = activity.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
