package com.syritec.gamename.m4399;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import com.ssjj.fnsdk.core.SsjjFNSDK;
import com.sy910.fusion.FusionTestBase;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import standin.Device;

/**
 * The start driver: plays the part of Unity's scripts. Runs GameActivity under Robolectric, makes the calls
 * of the input file (-Dinput, default play.txt) one a line, and prints what each call brought about.
 * Run: mvn -q test -Dtest=Play -Dinput=play.txt
 */
public class Play extends FusionTestBase {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<GameActivity> controller;
    private GameActivity game;
    private int unity, fn, logs, toasts, dialogs, broadcasts, requests;
    private boolean finished, paused;

    @Test
    public void play() throws Exception {
        for (String line : Files.readAllLines(Paths.get(System.getProperty("input", "play.txt")))) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            try {
                run(line.trim().split("\\s+", 2));
            } catch (Throwable e) {
                Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                System.out.println("  error: " + cause);
            }
            do {
                settle();
            } while (answerActivities() || leave());
            report();
        }
    }

    private void run(String[] line) throws Exception {
        String word = line[0], rest = line.length > 1 ? line[1] : "";
        String[] args = rest.split("\\s+");
        if (word.equals("sdk")) {
            GameActivity._curSdk = GameActivity.class.getField("Sdk" + rest).getInt(null);
        } else if (word.equals("meta")) {
            meta(args[0], args[1].equals("int") ? (Object) Integer.parseInt(args[2]) : args[2]);
        } else if (word.equals("account")) {
            Device.signIn(args[0], args[1]);
        } else if (word.equals("paid")) {
            Device.paid = true;
        } else if (word.equals("launch")) {
            application();
            controller = Robolectric.buildActivity(GameActivity.class).setup();
            game = controller.get();
        } else if (word.equals("pause")) {
            controller.pause().stop();
            paused = true;
        } else if (word.equals("resume")) {
            controller.restart().resume();
            paused = false;
        } else if (word.equals("click")) {
            click(rest);
        } else {
            call(word, rest);
        }
    }

    /** One public GameActivity call as Unity makes it: String arguments, '|' for the separator char 1. */
    private void call(String name, String rest) throws Exception {
        for (Method m : GameActivity.class.getMethods()) {
            if (!m.getName().equals(name)) {
                continue;
            }
            Class<?>[] types = m.getParameterTypes();
            String[] words = types.length == 0 ? new String[0] : rest.split("\\s+", types.length);
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                String word = i < words.length ? words[i].replace('|', '\u0001') : "";
                args[i] = types[i] == int.class ? (Object) Integer.parseInt(word) : word;
            }
            Object result = m.invoke(game, args);
            if (m.getReturnType() != void.class) {
                System.out.println("  returned: " + result);
            }
            return;
        }
        throw new NoSuchMethodException(name);
    }

    /** Clicks the latest dialog's button (neutral, negative or positive) that has the text. */
    private void click(String text) {
        for (int which = AlertDialog.BUTTON_NEUTRAL; which <= AlertDialog.BUTTON_POSITIVE; which++) {
            Button button = ShadowAlertDialog.getLatestAlertDialog().getButton(which);
            if (button != null && text.contentEquals(button.getText())) {
                button.performClick();
                return;
            }
        }
        throw new IllegalArgumentException("no button " + text);
    }

    /**
     * Runs each activity the game started whose class the app holds and, where a result was asked for,
     * hands the result back, as Android would.
     */
    private boolean answerActivities() throws Exception {
        boolean answered = false;
        IntentForResult asked;
        while (game != null && (asked = shadowOf(game).getNextStartedActivityForResult()) != null) {
            if (asked.intent.getComponent() == null) {
                continue;
            }
            Class<? extends Activity> type;
            try {
                type = Class.forName(asked.intent.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                continue;
            }
            Activity child = Robolectric.buildActivity(type, asked.intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            answered = true;
            if (asked.requestCode < 0) {
                continue;
            }
            System.out.println("  started for result " + asked.requestCode + ": " + asked.intent.toUri(0));
            int code = shadowOf(child).getResultCode();
            Intent data = shadowOf(child).getResultIntent();
            System.out.println("  result " + code + ": " + (data == null ? null : data.toUri(0)));
            game.onActivityResult(asked.requestCode, code, data);
        }
        return answered;
    }

    /** A finishing game is paused, stopped and destroyed, as Android does. */
    private boolean leave() {
        if (game == null || !game.isFinishing() || finished) {
            return false;
        }
        report();
        finished = true;
        System.out.println("  game: finishing");
        if (!paused) {
            controller.pause().stop();
        }
        controller.destroy();
        return true;
    }

    private void report() {
        List<String> got = UnityPlayer.received;
        synchronized (got) {
            for (; unity < got.size(); unity++) {
                System.out.println("  unity: " + got.get(unity).replace('\u0001', '|'));
            }
        }
        for (; fn < SsjjFNSDK.asked.size(); fn++) {
            System.out.println("  fn sdk: " + SsjjFNSDK.asked.get(fn));
        }
        List<LogItem> logged = ShadowLog.getLogs();
        for (; logs < logged.size(); logs++) {
            LogItem item = logged.get(logs);
            if (item.type == Log.INFO && !item.tag.equals("Unity")) {
                System.out.println("  log: " + item.tag + ": " + item.msg);
            }
        }
        List<Toast> shown = shadowOf(app).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            System.out.println("  toast: " + ReflectionHelpers.getField(Shadow.extract(shown.get(toasts)), "text"));
        }
        List<Dialog> opened = ShadowDialog.getShownDialogs();
        for (; dialogs < opened.size(); dialogs++) {
            Dialog d = opened.get(dialogs);
            System.out.println("  dialog: " + (d instanceof AlertDialog
                    ? ((ShadowAlertDialog) Shadow.extract(d)).getMessage() : shadowOf(d).getTitle()));
        }
        Intent started;
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            System.out.println("  activity: " + started.toUri(0));
        }
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (; broadcasts < sent.size(); broadcasts++) {
            System.out.println("  broadcast: " + sent.get(broadcasts).toUri(0));
        }
        List<Map<String, String>> heard = server.requests();
        for (; requests < heard.size(); requests++) {
            System.out.println("  server: " + heard.get(requests));
        }
    }
}
