package com.game;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

/**
 * The start: plays Unity's part on the running app. Each call is "slidey_name|arg|arg...", calls apart by
 * ';' or new lines, from -Dcalls=... or from the file -Dcalls.file=...; prints each return value (or what it
 * threw), each screen started for a result, answered as Android would, and each message the Unity stand-in
 * receives. Not part of the test suite (run it by name, see README).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void run() throws Exception {
        String file = System.getProperty("calls.file");
        String calls = file != null ? new String(Files.readAllBytes(Paths.get(file)), "UTF-8")
                : System.getProperty("calls", "");
        AppHarness harness = AppHarness.launch();
        print(harness);
        for (String call : calls.split("[;\n]")) {
            if (call.trim().isEmpty()) continue;
            String[] parts = call.trim().split("\\|", -1);
            Object result;
            try {
                result = invoke(harness.activity, parts);
            } catch (InvocationTargetException e) {
                result = "threw " + e.getCause();
            }
            AppHarness.idle();
            System.out.println(parts[0] + " -> " + result);
            for (String screen : harness.answerScreens()) {
                System.out.println("  screen " + screen);
            }
            print(harness);
        }
    }

    private static void print(AppHarness harness) {
        for (String message : harness.newMessages()) {
            System.out.println("  UnitySendMessage " + message);
        }
    }

    /** Calls the public method of that name whose parameters the arguments convert to, numbers first. */
    static Object invoke(Object target, String[] parts) throws Exception {
        Method best = null;
        Object[] bestArgs = null;
        int bestScore = -1;
        for (Method method : target.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (!method.getName().equals(parts[0]) || types.length != parts.length - 1) continue;
            Object[] args = new Object[types.length];
            int score = 0;
            try {
                for (int i = 0; i < types.length; i++) {
                    args[i] = convert(types[i], parts[i + 1]);
                    if (types[i] != String.class) score++;
                }
            } catch (RuntimeException e) {
                continue;
            }
            if (score > bestScore) {
                best = method;
                bestArgs = args;
                bestScore = score;
            }
        }
        if (best == null) throw new NoSuchMethodException(String.join("|", parts));
        Object result = best.invoke(target, bestArgs);
        return best.getReturnType() == void.class ? "(void)" : result;
    }

    private static Object convert(Class<?> type, String text) {
        if (type == int.class) return Integer.parseInt(text);
        if (type == long.class) return Long.parseLong(text);
        if (type == double.class) return Double.parseDouble(text);
        if (type == boolean.class) return Boolean.parseBoolean(text);
        if (type == Map.class) return new Gson().fromJson(text, new TypeToken<Map<String, String>>() {}.getType());
        return text;
    }
}
