package app.util;

import codec.StringDecoder;

import android.os.Build;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class DeviceUtils {
    /**
     * Returns false only after all three checks miss.
     */
    public static boolean isDeviceRooted() {
        if (Build.TAGS != null && Build.TAGS.contains(StringDecoder.c(
                new byte[]{},
                "")))
            return true;
        String[] paths = {StringDecoder.c(
                new byte[]{},
                ""),
                StringDecoder.c(
                        new byte[]{},
                        ""), StringDecoder.c(
                new byte[]{},
                ""), StringDecoder.c(
                new byte[]{},
                ""),
                StringDecoder.c(
                        new byte[]{},
                        ""), StringDecoder.c(
                new byte[]{},
                ""), StringDecoder.c(
                new byte[]{},
                ""),
                StringDecoder.c(
                        new byte[]{},
                        ""), StringDecoder.c(
                new byte[]{},
                ""), StringDecoder.c(
                new byte[]{},
                "")};
        // A failing existence check on one path skips the remaining paths, since the catch is
        // outside the loop, but the command check below still runs.
        try {
            for (String path : paths) {
                if (new File(path).exists()) return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<String> test = runCommand(new String[]{StringDecoder.c(
                new byte[]{},
                ""), StringDecoder.c(
                new byte[]{},
                "")});
        // A null result means the command could not be started, and it counts as not rooted, just
        // like empty output.
        if (test != null && test.size() > 0)
            return true;
        return false;
    }

    /**
     * Returns null only when exec itself throws. A read error keeps whatever lines were read
     * before it.
     */
    private static ArrayList<String> runCommand(String[] commands) {
        ArrayList<String> output = new ArrayList<String>();
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(commands);
        } catch (Exception e) {
            return null;
        }
        BufferedWriter os = new BufferedWriter(new OutputStreamWriter(
                process.getOutputStream()));
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                process.getInputStream()));
        String line;
        try {
            // readLine returns null at end of stream, which comes once the process closes its
            // standard output.
            while ((line = reader.readLine()) != null) {
                output.add(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The process is destroyed after its output is drained, and its exit code is never looked
        // at.
        process.destroy();
        return output;
    }
}
