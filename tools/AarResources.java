/*
 * Unpacks each AAR in target/aar, taken in sorted name order, into its own folder under
 * target/aar-unpacked, and copies the class files of every jar inside it into target/classes. A
 * library's res folder that holds at least one file is first passed through rewriteIds and then
 * added to the aapt command as a further -S. A library whose res has files or whose R.txt is
 * non-empty adds its manifest package once to --extra-packages. After the loop, aapt runs once,
 * and its exit code becomes this program's.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step (JDK only): unpacks every AAR that Maven copied to target/aar, puts the classes of its
 * jars into target/classes, and runs aapt once to make R for the app and for each library package,
 * and the resource package that Robolectric loads. Arguments: the aapt command and framework-res.apk.
 */
public class AarResources {
    /**
     * Matches only a self-closing id element that has a name and no other attributes. Group 1 is
     * the name.
     */
    static final Pattern ID = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Path target = Paths.get("target");
        Path classes = target.resolve("classes");
        Path unpacked = target.resolve("aar-unpacked");
        // The app's own src/main/res comes first. Each library res folder is appended after it, in
        // the sorted order of the AARs.
        List<String> command = new ArrayList<>(List.of(args[0], "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-I", args[1],
                "-J", target.resolve("generated-sources/r").toString(), "-F", target.resolve("resources.ap_").toString(),
                "-S", "src/main/res"));
        List<String> packages = new ArrayList<>();
        Files.createDirectories(target.resolve("generated-sources/r"));
        List<Path> aars;
        try (Stream<Path> s = Files.list(target.resolve("aar"))) {
            // Sorting fixes the order of the -S options and of the package list from run to run.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
        for (Path aar : aars) {
            // Every ".aar" in the name is removed, so lib-1.0.aar unpacks into
            // aar-unpacked/lib-1.0.
            Path dir = unpacked.resolve(aar.getFileName().toString().replace(".aar", ""));
            unzip(Files.newInputStream(aar), dir);
            List<Path> jars;
            try (Stream<Path> s = Files.walk(dir)) {
                // Jars are found at any depth, such as classes.jar and files under libs/. A class
                // that appears in two jars is overwritten by the one copied later.
                jars = s.filter(p -> p.toString().endsWith(".jar")).toList();
            }
            for (Path jar : jars) {
                unzip(Files.newInputStream(jar), classes);
            }
            Path res = dir.resolve("res");
            boolean hasRes = Files.isDirectory(res) && hasFiles(res);
            if (hasRes) {
                rewriteIds(res);
                command.add("-S");
                command.add(res.toString());
            }
            Path rTxt = dir.resolve("R.txt");
            // A non-empty R.txt alone is enough for the package to get its own R, even when the
            // library has no resource files.
            boolean hasR = Files.exists(rTxt) && Files.size(rTxt) > 0;
            Matcher m = PACKAGE.matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
            // Only the first package attribute in the manifest is used. A package that is already
            // listed is not added again.
            if ((hasRes || hasR) && m.find() && !packages.contains(m.group(1))) {
                packages.add(m.group(1));
            }
        }
        command.addAll(List.of("-A", "src/main/assets", "--extra-packages", String.join(":", packages)));
        Process p = new ProcessBuilder(command).inheritIO().start();
        System.exit(p.waitFor());
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    /** aapt 1 knows ids in values files only as item elements. */
    static void rewriteIds(Path res) throws IOException {
        List<Path> values;
        try (Stream<Path> s = Files.walk(res)) {
            // Keeps XML files whose parent folder name starts with "values", for example
            // values-v21/ids.xml.
            values = s.filter(p -> p.getParent().getFileName().toString().startsWith("values")
                    && p.toString().endsWith(".xml")).toList();
        }
        for (Path file : values) {
            String text = Files.readString(file, StandardCharsets.UTF_8);
            // For example, <id name="foo"/> becomes <item type="id" name="foo"/>.
            String fixed = ID.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
            // The file is rewritten only when something was replaced.
            if (!fixed.equals(text)) {
                Files.writeString(file, fixed, StandardCharsets.UTF_8);
            }
        }
    }

    static void unzip(InputStream in, Path dir) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                // Normalizing before the startsWith check means an entry such as ../x, which
                // resolves outside dir, is skipped. Directory entries are also skipped, because
                // createDirectories makes each file's parents.
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir) || e.isDirectory()) {
                    continue;
                }
                Files.createDirectories(out.getParent());
                // Files.copy reads the zip stream only up to the end of the current entry.
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
