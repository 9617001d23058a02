import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * The Android libraries' resources for Debian's aapt (v0.2, framework API 29), which can't read all of what the
 * libraries ship. Run with the JDK's source launcher from build/app/pom.xml, on the AARs (zip files) in a folder:
 * <ul>
 * <li>{@code res AAR_DIR OUT APP_RES}: each library's res/ into OUT/NAME/res, less the folders for API levels above
 * 29, with what aapt v0.2 can't read rewritten: {@code <macro>} values put in place of their references,
 * {@code <id>}, {@code <font>} and percent {@code <dimen>} written as {@code <item>}, formats dropped from android:
 * attrs, android:lStar dropped, forward {@code @id/} references made {@code @+id/}. A library styleable named as
 * one of the app's own (in APP_RES) is left as plain attrs: the app's widgets read theirs by index, and a merged
 * one would move the indexes.</li>
 * <li>{@code r APP_R_TXT OUT AAR_DIR}: each library's R class (the names of its R.txt, the ids of the app's
 * R.txt that aapt wrote), as the Android build makes them for an app.</li>
 * </ul>
 * Test libraries (androidx.test, compose ui-test) are left out.
 */
public class LibRes {
    /** Framework attrs newer than aapt's API 29 that library styleables hold (ids of android.R.attr). */
    static final Map<String, Integer> NEW_FRAMEWORK_ATTRS = Map.of("android_lStar", 0x01010647);
    static final Pattern API = Pattern.compile("-v(\\d+)$");
    static final Pattern MACRO = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");

    public static void main(String[] a) throws IOException {
        if (a[0].equals("res")) {
            Set<String> appStyleables = new HashSet<>();
            try (Stream<Path> s = Files.list(Paths.get(a[3], "values"))) {
                for (Path f : s.collect(Collectors.toList())) {
                    Matcher m = Pattern.compile("<declare-styleable name=\"([^\"]+)\"").matcher(Files.readString(f));
                    while (m.find()) appStyleables.add(m.group(1));
                }
            }
            for (Map.Entry<String, Path> lib : libraries(Paths.get(a[1])).entrySet())
                if (Files.isDirectory(lib.getValue().resolve("res")))
                    copy(lib.getValue().resolve("res"), Paths.get(a[2], lib.getKey(), "res"), appStyleables);
        } else {
            rClasses(Paths.get(a[1]), Paths.get(a[2]), libraries(Paths.get(a[3])));
        }
    }

    /** The AARs in the folder by name (file name less .aar), each opened as a zip file system, less the test libraries. */
    static Map<String, Path> libraries(Path dir) throws IOException {
        Map<String, Path> libs = new TreeMap<>();
        try (Stream<Path> s = Files.list(dir)) {
            for (Path aar : s.filter(f -> f.toString().endsWith(".aar")).collect(Collectors.toList())) {
                Path root = FileSystems.newFileSystem(aar, (ClassLoader) null).getPath("/");
                String pkg = pkg(root);
                if (pkg != null && !pkg.startsWith("androidx.test") && !pkg.startsWith("androidx.compose.ui.test"))
                    libs.put(aar.getFileName().toString().replaceFirst("\\.aar$", ""), root);
            }
        }
        return libs;
    }

    static String pkg(Path lib) throws IOException {
        Path m = lib.resolve("AndroidManifest.xml");
        if (!Files.isRegularFile(m)) return null;
        Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(m));
        return pm.find() ? pm.group(1) : null;
    }

    static void copy(Path res, Path dst, Set<String> appStyleables) throws IOException {
        Map<String, String> macros = new HashMap<>();
        Map<Path, String> texts = new LinkedHashMap<>();
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) { dirs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
        for (Path d : dirs) {
            String folder = d.getFileName().toString().replace("/", "");
            Matcher m = API.matcher(folder);
            if (m.find() && Integer.parseInt(m.group(1)) > 29) continue;
            try (Stream<Path> s = Files.list(d)) {
                for (Path f : s.collect(Collectors.toList())) {
                    Path t = dst.resolve(folder).resolve(f.getFileName().toString());
                    Files.createDirectories(t.getParent());
                    if (!f.toString().endsWith(".xml")) { Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING); continue; }
                    Matcher mm = MACRO.matcher(Files.readString(f));
                    while (mm.find()) macros.put(mm.group(1), mm.group(2).trim());
                    texts.put(t, mm.replaceAll(""));
                }
            }
        }
        for (Map.Entry<Path, String> e : texts.entrySet()) {
            String x = e.getValue();
            // a macro's value may name another macro
            for (int i = 0; i < 5 && x.contains("@macro/"); i++) {
                Matcher mm = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(x);
                StringBuilder sb = new StringBuilder();
                while (mm.find()) mm.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(mm.group(1), mm.group())));
                mm.appendTail(sb);
                x = sb.toString();
            }
            for (String st : appStyleables) {
                // the attrs the styleable defines stay, as plain attrs
                Matcher sm = Pattern.compile("(?s)<declare-styleable name=\"" + st + "\">(.*?)</declare-styleable>").matcher(x);
                if (!sm.find()) continue;
                Matcher am = Pattern.compile("(?s)<attr [^>]*format=[^>]*/>|<attr name=\"[^\"]*\"[^/>]*>.*?</attr>").matcher(sm.group(1));
                StringBuilder defs = new StringBuilder();
                while (am.find()) if (!am.group().contains("\"android:")) defs.append(am.group()).append('\n');
                x = x.substring(0, sm.start()) + defs + x.substring(sm.end());
            }
            x = x.replaceAll("\\s*<attr name=\"android:lStar\"\\s*/>", "").replaceAll("\\s+android:lStar=\"[^\"]*\"", "")
                .replaceAll("<id name=", "<item type=\"id\" name=")
                .replaceAll("<font name=(\"[^\"]*\")>([^<]*)</font>", "<item type=\"font\" name=$1>$2</item>")
                .replaceAll("<dimen name=(\"[^\"]*\")>([-0-9.]+%)</dimen>", "<item name=$1 type=\"dimen\">$2</item>")
                .replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
            if (!e.getKey().getParent().getFileName().toString().startsWith("values")) x = x.replace("\"@id/", "\"@+id/");
            Files.writeString(e.getKey(), x);
        }
    }

    static void rClasses(Path appR, Path out, Map<String, Path> libs) throws IOException {
        Map<String, String[]> ids = new HashMap<>();
        for (String l : Files.readAllLines(appR)) {
            String[] p = l.split(" ", 4);
            if (p.length == 4) ids.put(p[1] + " " + p[2], p);
        }
        Set<String> done = new HashSet<>();
        for (Path lib : libs.values()) {
            Path rtxt = lib.resolve("R.txt");
            String pkg = pkg(lib);
            if (!Files.isRegularFile(rtxt) || Files.size(rtxt) == 0 || !done.add(pkg)) continue;
            Map<String, StringBuilder> types = new TreeMap<>();
            List<String[]> lines = Files.readAllLines(rtxt).stream().map(l -> l.split(" ", 4)).filter(p -> p.length == 4).collect(Collectors.toList());
            for (int k = 0; k < lines.size(); k++) {
                String[] p = lines.get(k);
                if (p[0].equals("int[]")) {
                    // the styleable and its children (the lines after it): the app's ids, plus framework attrs aapt can't know
                    String[] app = ids.get("styleable " + p[2]);
                    if (app == null) continue;
                    List<Integer> arr = new ArrayList<>();
                    for (String x : app[3].replaceAll("[{}\\s]", "").split(",")) if (!x.isEmpty()) arr.add(Integer.decode(x));
                    Map<String, Integer> childIds = new LinkedHashMap<>();
                    for (; k + 1 < lines.size() && lines.get(k + 1)[0].equals("int") && lines.get(k + 1)[1].equals("styleable"); k++) {
                        String child = lines.get(k + 1)[2], attr = child.substring(p[2].length() + 1);
                        String[] c = ids.get("styleable " + child);
                        if (c != null) childIds.put(child, arr.get(Integer.parseInt(c[3])));
                        else if (NEW_FRAMEWORK_ATTRS.containsKey(attr)) childIds.put(child, NEW_FRAMEWORK_ATTRS.get(attr));
                    }
                    Set<Integer> all = new TreeSet<>(arr);
                    all.addAll(childIds.values());
                    List<Integer> sorted = new ArrayList<>(all);
                    StringBuilder b = types.computeIfAbsent("styleable", t -> new StringBuilder());
                    b.append("    public static final int[] ").append(p[2]).append(" = { ")
                        .append(sorted.stream().map(x -> String.format("0x%08x", x)).collect(Collectors.joining(", "))).append(" };\n");
                    for (Map.Entry<String, Integer> c : childIds.entrySet())
                        b.append("    public static final int ").append(c.getKey()).append(" = ").append(sorted.indexOf(c.getValue())).append(";\n");
                } else if (!p[1].equals("styleable")) {
                    String[] q = ids.get(p[1] + " " + p[2]);
                    if (q != null) types.computeIfAbsent(q[1], t -> new StringBuilder())
                        .append("    public static final int ").append(q[2]).append(" = ").append(q[3]).append(";\n");
                }
            }
            StringBuilder j = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> e : types.entrySet())
                j.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
            Path f = out.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, j.append("}\n").toString());
        }
    }
}
