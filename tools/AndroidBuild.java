/*
 * Builds the app's resources in one run of main, which first sets the static base, target and out
 * paths that the helpers read. Work is skipped at two levels: per-AAR stamps of time and size
 * guard class unpacking and res extraction, and an inputs stamp over every resource input guards
 * both aapt runs and all that follows them. The first aapt run only yields the dotted names behind
 * R field names. The second, given public declarations for the committed ids, gives the table that
 * the swap methods rewrite byte by byte into resources.ap_, before its R.txt is checked against
 * the pins and copied into library R classes.
 */
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android part of the Maven build, JDK only (run as `java tools/AndroidBuild.java ...` by exec-maven-plugin).
 * 1. unpacks the classes of every AAR into target/classes (test-only AARs into target/test-classes);
 * 2. copies each AAR's res/ rewritten for Debian's aapt (v1);
 * 3. packages the app's res/ with them into resources.ap_, every resource named in a committed R.java pinned to
 *    its committed id (aapt v1 needs attr as type 1, so attr and anim swap type numbers while aapt runs and are
 *    swapped back in the binary table, the compiled XML and R.txt);
 * 4. writes the R class of every AAR package whose R is not committed, and fails if a pinned id moved.
 * Arguments: basedir aar-list test-aar-list framework-res.apk
 */
public class AndroidBuild {
    /**
     * Set at the start of main and read by the helpers: base is the project folder, target its
     * Maven target folder, and out the working folder for the aapt runs and the inputs stamp; a
     * helper called before main sets them fails on a null path.
     */
    static Path base, target, out;
    static final int BUILD_ATTR = 0x01, BUILD_ANIM = 0x04; // while aapt runs; committed: anim 0x01, attr 0x04

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        out = target.resolve("res-out");
        List<Path> aars = readList(Paths.get(args[1]));
        // An AAR on both lists is unpacked only into target/classes, which Maven also puts on the
        // test classpath.
        List<Path> testAars = new ArrayList<>(readList(Paths.get(args[2])));
        testAars.removeAll(aars);
        Path framework = Paths.get(args[3]);
        Files.createDirectories(out);

        // Classes are unpacked before the inputs check, so this runs on every build, each AAR
        // guarded by its own stamp in unpackClasses; test AARs feed no resources and are not part
        // of the inputs stamp.
        for (Path aar : aars) unpackClasses(aar, target.resolve("classes"));
        for (Path aar : testAars) unpackClasses(aar, target.resolve("test-classes"));

        String stamp = fingerprint(aars, framework);
        Path stampFile = out.resolve("inputs.stamp");
        // Up to date needs both an identical stamp and the packaged table; returning here also
        // leaves the R classes from the last full run in place.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
                && Files.exists(out.resolve("resources.ap_"))) {
            System.out.println("resources: up to date");
            return;
        }
        // Removed before any work and written back only as the last step, so a run that throws
        // leaves no stamp and the next build redoes everything.
        Files.deleteIfExists(stampFile);
        Map<String, Long> committed = readCommittedIds();
        Set<String> committedPackages = committedPackages();

        // AAR resources, rewritten for aapt v1
        List<Path> resDirs = new ArrayList<>();
        Map<String, List<Path>> rTxtByPackage = new TreeMap<>();
        Path aarRes = target.resolve("aar-res");
        for (Path aar : aars) {
            // For example, foo-1.2.aar is extracted to target/aar-res/foo-1.2.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = aarRes.resolve(name);
            String pkg = extractRes(aar, dir);
            // Without a package attribute in its manifest, an AAR contributes neither res nor an R
            // class.
            if (pkg == null) continue;
            if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
            // R.txt is collected only for packages with no committed R.java; AARs that share a
            // package add their R.txt files to one list, which writeR merges into a single R
            // class.
            if (Files.exists(dir.resolve("R.txt")) && !committedPackages.contains(pkg))
                rTxtByPackage.computeIfAbsent(pkg, k -> new ArrayList<>()).add(dir.resolve("R.txt"));
        }

        // the app's res with generated values (pins), as the base set
        Path appRes = target.resolve("app-res");
        // Rebuilt from src/main/res on each run, so the pin files written below for pass 2 are
        // absent from pass 1.
        deleteTree(appRes);
        copyTree(base.resolve("src/main/res"), appRes);
        Path manifest = base.resolve("src/main/AndroidManifest.xml");

        // pass 1: the real names of the resources (field names have '_' where names may have '.')
        Path pass1 = out.resolve("pass1");
        // Pass 1 has no pins; it only has to define every resource so that its names can be read
        // back.
        aapt(framework, manifest, appRes, resDirs, pass1);
        Map<String, String> realNames = dumpNames(pass1.resolve("resources.ap_"));

        // pass 2: pinned
        Path values = appRes.resolve("values");
        // Created in case the app's res has no values folder.
        Files.createDirectories(values);
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        Map<String, Long> pinned = new TreeMap<>();
        for (Map.Entry<String, Long> e : committed.entrySet()) {
            // Committed keys use R field names, e.g. style/Theme_App_Dark; realNames gives the
            // declared Theme.App.Dark, which is the name a public declaration has to match.
            String real = realNames.get(e.getKey());
            if (real == null) continue; // no resource defines it: not pinned
            String type = e.getKey().substring(0, e.getKey().indexOf('/'));
            long id = e.getValue();
            pinned.put(e.getKey(), id);
            // The committed id is in committed numbering, so swapId turns it into aapt's, e.g. a
            // committed attr 0x7f040012 is declared as 0x7f010012; the mask keeps the hex
            // unsigned.
            pub.append("  <public type=\"").append(type).append("\" name=\"").append(real)
               .append("\" id=\"0x").append(Long.toHexString(swapId((int) id) & 0xffffffffL)).append("\"/>\n");
            if (type.equals("id")) ids.append("  <item type=\"id\" name=\"").append(real).append("\"/>\n");
        }
        Files.writeString(values.resolve("zz_public.xml"), pub.append("</resources>\n"));
        Files.writeString(values.resolve("zz_ids.xml"), ids.append("</resources>\n"));
        Path pass2 = out.resolve("pass2");
        // Pass 2 repeats pass 1 with zz_public.xml and zz_ids.xml added to values, so aapt gives
        // each pinned resource its id and numbers the rest around them.
        aapt(framework, manifest, appRes, resDirs, pass2);

        // swap attr and anim back
        Path ap = out.resolve("resources.ap_");
        // Both outputs are still in aapt's numbering; the table, every binary XML file and R.txt
        // are rewritten to the committed numbering before any id is compared or read.
        swapApk(pass2.resolve("resources.ap_"), ap);
        String rTxt = swapText(Files.readString(pass2.resolve("R.txt")));
        Files.writeString(out.resolve("R.txt"), rTxt);

        // check the pins
        Map<String, String> finalIds = new HashMap<>();
        Map<String, String> finalLines = new HashMap<>();
        for (String line : rTxt.split("\n")) {
            // R.txt lines read like 'int attr name 0x7f040003' or 'int[] styleable Name { ... }';
            // the key type/name has the same form as the committed and realNames keys.
            String[] p = line.split(" ", 4);
            if (p.length < 4) continue;
            finalIds.put(p[1] + "/" + p[2], p[3]);
            finalLines.put(p[1] + "/" + p[2], line);
        }
        List<String> moved = new ArrayList<>();
        for (Map.Entry<String, Long> e : pinned.entrySet()) {
            String got = finalIds.get(e.getKey());
            // A pin counts as moved when the final table lacks the name or gives it another id;
            // Long.decode reads the 0x form, and committed ids are unsigned longs, so 0x7f040003
            // compares equal on both sides.
            if (got == null || Long.decode(got) != (long) e.getValue())
                moved.add(e.getKey() + " committed 0x" + Long.toHexString(e.getValue()) + " built " + got);
        }
        if (!moved.isEmpty()) {
            moved.forEach(System.err::println);
            // Every moved pin is printed before the build fails, and the stamp stays deleted, so
            // the next build runs both passes again.
            throw new IllegalStateException(moved.size() + " pinned resource ids moved");
        }
        System.out.println("resources: " + pinned.size() + " ids pinned, " + (committed.size() - pinned.size())
                + " committed names have no resource");

        // library R classes
        Path gen = target.resolve("generated-sources/r");
        // Cleared first, so a package that has since gained a committed R.java loses its generated
        // one.
        deleteTree(gen);
        // Each R class takes its values from the final R.txt lines, the ids actually in
        // resources.ap_, not from the AAR's own R.txt.
        for (Map.Entry<String, List<Path>> e : rTxtByPackage.entrySet())
            writeR(e.getKey(), e.getValue(), finalLines, gen);
        Files.writeString(stampFile, stamp);
    }

    /** What the resource steps read: the res tree, the assets, the manifest, the AARs, the committed R files and this tool. */
    static String fingerprint(List<Path> aars, Path framework) throws IOException {
        // The stamp keeps the order of this list, so reordering the AAR list also counts as a
        // change.
        List<Path> inputs = new ArrayList<>(aars);
        inputs.add(framework);
        inputs.add(base.resolve("src/main/AndroidManifest.xml"));
        inputs.add(base.resolve("tools/AndroidBuild.java"));
        inputs.addAll(committedRFiles());
        if (Files.exists(base.resolve("src/main/res")))
            try (Stream<Path> s = Files.walk(base.resolve("src/main/res"))) { s.forEach(inputs::add); }
        if (Files.exists(base.resolve("src/main/assets")))
            try (Stream<Path> s = Files.walk(base.resolve("src/main/assets"))) { s.forEach(inputs::add); }
        StringBuilder sb = new StringBuilder();
        for (Path p : inputs)
            sb.append(p).append(' ').append(Files.exists(p) ? timeAndSize(p) : "-").append('\n');
        return sb.toString();
    }

    // ---------------------------------------------------------------- AARs

    static List<Path> readList(Path list) throws IOException {
        // Entries are split on the platform path separator, ':' on Linux; a missing or blank list
        // file means no AARs.
        String s = Files.exists(list) ? Files.readString(list).trim() : "";
        if (s.isEmpty()) return List.of();
        return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    /** A file's modification time and size: what tells a changed input from the one a step last read. */
    static String timeAndSize(Path p) throws IOException {
        return Files.getLastModifiedTime(p).toMillis() + " " + Files.size(p);
    }

    static void unpackClasses(Path aar, Path dest) throws IOException {
        // One stamp per AAR and destination, e.g. foo.aar.classes, holding the AAR's time and
        // size; a match skips the unpacking.
        Path stamp = target.resolve("aar-stamps").resolve(aar.getFileName() + "." + dest.getFileName());
        String source = timeAndSize(aar);
        if (Files.exists(stamp) && Files.readString(stamp).equals(source)) return;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                // Only classes.jar and the jars under libs/ are read, each as a zip nested in the
                // AAR, without extracting it first.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            if (c.isDirectory() || !c.getName().endsWith(".class")) continue;
                            Path p = dest.resolve(c.getName());
                            Files.createDirectories(p.getParent());
                            // Copies only the current entry, since ZipInputStream ends the stream
                            // at each entry's end; a class already present with the same name is
                            // overwritten.
                            Files.copy(jar, p, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
        // The stamp is written only after every class has been copied, so an AAR that fails midway
        // is unpacked again on the next run.
        Files.createDirectories(stamp.getParent());
        Files.writeString(stamp, source);
    }

    /** Unpacks res/ and R.txt of an AAR into dir, rewritten for aapt v1; returns the AAR's package. */
    static String extractRes(Path aar, Path dir) throws Exception {
        Path pkgFile = dir.resolve("package"), srcFile = dir.resolve("source");
        String source = timeAndSize(aar);
        // A cached extraction is reused when the AAR's time and size match; the package file then
        // gives the return value.
        if (Files.exists(pkgFile) && Files.exists(srcFile) && Files.readString(srcFile).equals(source))
            return Files.readString(pkgFile);
        // Cleared first, so files that a newer AAR no longer has don't linger.
        deleteTree(dir);
        String pkg = null;
        Map<String, byte[]> files = new TreeMap<>();
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("AndroidManifest.xml")) {
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                    if (m.find()) pkg = m.group(1);
                } else if (n.equals("R.txt") || n.startsWith("res/")) {
                    // Kept in a map sorted by entry name, so rewriteRes can add, drop and replace
                    // files before any of them is written.
                    files.put(n, zip.getInputStream(e).readAllBytes());
                }
            }
        }
        // Without a package nothing is written, not even the cache files, so such an AAR is read
        // again on every run.
        if (pkg == null) return null;
        rewriteRes(files);
        for (Map.Entry<String, byte[]> f : files.entrySet()) {
            Path p = dir.resolve(f.getKey());
            Files.createDirectories(p.getParent());
            Files.write(p, f.getValue());
        }
        // Needed when the AAR had neither res/ nor R.txt, so the cache files have a folder to go
        // in.
        Files.createDirectories(dir);
        Files.writeString(srcFile, source);
        Files.writeString(pkgFile, pkg);
        return pkg;
    }

    /**
     * Matches an API-level qualifier only at the end of the folder name, e.g. -v31 in
     * values-night-v31.
     */
    static final Pattern QUALIFIER_VERSION = Pattern.compile("-v(\\d+)$");

    /** aapt2-era syntax that aapt v1 rejects, and API 30+ folders that the API 29 framework can't compile. */
    static void rewriteRes(Map<String, byte[]> files) {
        // names defined in dropped folders only get a neutral placeholder
        Map<String, String> kept = new HashMap<>(), dropped = new TreeMap<>();
        Map<String, String> macros = new HashMap<>();
        // Iterates over a copy of the keys, because dropped files are removed from the map inside
        // the loop.
        for (String n : new ArrayList<>(files.keySet())) {
            if (!n.startsWith("res/")) continue;
            String[] parts = n.split("/");
            if (parts.length != 3) continue;
            String folder = parts[1], type = folder.split("-")[0];
            Matcher v = QUALIFIER_VERSION.matcher(folder);
            // A folder is dropped when its qualifier ends in v30 or above: drawable-v31 goes,
            // while drawable-v21 and values-night stay.
            boolean drop = v.find() && Integer.parseInt(v.group(1)) >= 30;
            Map<String, String> into = drop ? dropped : kept;
            if (type.equals("values")) {
                String xml = new String(files.get(n), StandardCharsets.UTF_8);
                // Finds each named element, plus a type attribute right after the name, so <item
                // name="x" type="id"> counts as id/x.
                Matcher m = Pattern.compile("<(\\w[\\w-]*)\\s+name=\"([^\"]+)\"(?:\\s+type=\"(\\w+)\")?").matcher(xml);
                while (m.find()) {
                    String tag = m.group(1), t = tag;
                    if (tag.equals("item") && m.group(3) != null) t = m.group(3);
                    else if (tag.endsWith("-array")) t = "array";
                    // Items without a type attribute are style members rather than resources of
                    // their own, so they add no name.
                    if (t.equals("declare-styleable") || t.equals("item") || t.equals("public")) continue;
                    // Only the key sets matter later; the stored folder is just a marker.
                    into.putIfAbsent(t + "/" + m.group(2), drop ? folder : "");
                }
                // Macros are gathered from every values folder, dropped ones included, so their
                // uses can still be inlined below.
                Matcher mm = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(xml);
                while (mm.find()) macros.put(mm.group(1), mm.group(2));
            } else {
                // A file resource is named after its file name cut at the first dot, e.g.
                // res/drawable-v31/ic_x.9.png gives drawable/ic_x.
                into.putIfAbsent(type + "/" + parts[2].replaceAll("\\..*$", ""), drop ? n : "");
            }
            // Dropped files leave the map, so extractRes never writes them.
            if (drop) files.remove(n);
        }
        StringBuilder placeholders = new StringBuilder();
        for (Map.Entry<String, String> d : dropped.entrySet()) {
            // A name that a kept folder also defines keeps that definition; only names that exist
            // solely in dropped folders get a placeholder.
            if (kept.containsKey(d.getKey())) continue;
            String t = d.getKey().substring(0, d.getKey().indexOf('/')), name = d.getKey().substring(t.length() + 1);
            switch (t) {
                case "color": placeholders.append("<color name=\"" + name + "\">#ff808080</color>\n"); break;
                case "dimen": placeholders.append("<dimen name=\"" + name + "\">0dp</dimen>\n"); break;
                case "bool": placeholders.append("<bool name=\"" + name + "\">false</bool>\n"); break;
                case "integer": placeholders.append("<integer name=\"" + name + "\">0</integer>\n"); break;
                case "string": placeholders.append("<string name=\"" + name + "\"></string>\n"); break;
                case "style": placeholders.append("<style name=\"" + name + "\"/>\n"); break;
                case "attr": placeholders.append("<attr name=\"" + name + "\"/>\n"); break;
                // Any other type, e.g. layout/foo found only in layout-v31, becomes <item
                // type="layout" name="foo">@null</item>.
                default: placeholders.append("<item type=\"" + t + "\" name=\"" + name + "\">@null</item>\n");
            }
        }
        // Added before the rewrite loop, so the placeholder file goes through the same rewrites as
        // the others.
        if (placeholders.length() > 0)
            files.put("res/values/zz_placeholders.xml", ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n"
                    + placeholders + "</resources>\n").getBytes(StandardCharsets.UTF_8));

        Set<String> seenIds = new HashSet<>();
        for (Map.Entry<String, byte[]> f : files.entrySet()) {
            String n = f.getKey();
            // Only XML files under res/ are rewritten; binary resources and R.txt pass through
            // unchanged.
            if (!n.startsWith("res/") || !n.endsWith(".xml")) continue;
            String xml = new String(f.getValue(), StandardCharsets.UTF_8), was = xml;
            if (n.startsWith("res/values")) {
                // Both <id name="x"/> and <id name="x"></id> become the item form.
                xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // Macro definitions were already collected in the first loop; here they are
                // removed, and their uses are inlined below.
                xml = xml.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
                // A dimen whose value ends in %, e.g. 50%, becomes an item of type dimen.
                xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
                xml = dropAndroidAttrFormats(xml);
                // Removed from every values file; styleable index fields that name android_lStar
                // are then resolved by writeR.
                xml = xml.replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
            }
            for (Map.Entry<String, String> m : macros.entrySet())
                xml = xml.replace("@macro/" + m.getKey(), m.getValue());
            if (!n.startsWith("res/values")) {
                // @id/x before any @+id/x in the same file: declare it there
                Matcher m = Pattern.compile("@(\\+?)id/([\\w.]+)").matcher(xml);
                StringBuilder sb = new StringBuilder();
                Set<String> declared = new HashSet<>();
                while (m.find()) {
                    String id = m.group(2);
                    // The first mention of an id in a file becomes @+id, e.g. a constraint
                    // pointing at @id/title above the view that declares @+id/title; later
                    // mentions stay as written.
                    if (m.group(1).isEmpty() && !declared.contains(id)) {
                        m.appendReplacement(sb, "@+id/" + id);
                    } else m.appendReplacement(sb, m.group(0).replace("$", "\\$"));
                    declared.add(id);
                }
                m.appendTail(sb);
                xml = sb.toString();
            }
            // Files left unchanged keep their original bytes, with no decode and re-encode round
            // trip.
            if (!xml.equals(was)) f.setValue(xml.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** format= on android: attrs inside styleables is an error for aapt v1 (it redefines a framework attr). */
    static String dropAndroidAttrFormats(String xml) {
        // Handles name before format, e.g. <attr name="android:textSize" format="dimension"/>
        // becomes <attr name="android:textSize"/>.
        xml = xml.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
        // Handles format before name; attrs without the android: prefix keep their format.
        return xml.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
    }

    // ---------------------------------------------------------------- committed R

    static final Pattern R_FIELD = Pattern.compile("public static final int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|-?\\d+);");

    /**
     * Sorted, so the fingerprint lists the files in a stable order; Files.walk throws if
     * src/main/java is absent.
     */
    static List<Path> committedRFiles() throws IOException {
        try (Stream<Path> s = Files.walk(base.resolve("src/main/java"))) {
            return s.filter(p -> p.getFileName().toString().equals("R.java")).sorted().collect(Collectors.toList());
        }
    }

    static Set<String> committedPackages() throws IOException {
        Set<String> pkgs = new HashSet<>();
        for (Path p : committedRFiles()) {
            // Only the first package line counts; an R.java without one adds nothing.
            Matcher m = Pattern.compile("^package ([\\w.]+);", Pattern.MULTILINE).matcher(Files.readString(p));
            if (m.find()) pkgs.add(m.group(1));
        }
        return pkgs;
    }

    /** type/field -> id of every committed R.java (they agree). */
    static Map<String, Long> readCommittedIds() throws IOException {
        Map<String, Long> ids = new TreeMap<>();
        for (Path p : committedRFiles()) {
            // Holds the inner class that the following fields belong to; fields that come before
            // any inner class are ignored.
            String type = null;
            for (String line : Files.readAllLines(p)) {
                Matcher c = Pattern.compile("public static final class (\\w+)").matcher(line);
                if (c.find()) { type = c.group(1); continue; }
                // Styleable fields are arrays and attribute indexes, not ids, so they are never
                // pinned.
                if (type == null || type.equals("styleable")) continue;
                Matcher m = R_FIELD.matcher(line);
                // Decimal and hex are both read and masked to an unsigned 32-bit value, so
                // 2130968579 and 0x7f040003 give the same key value; when files repeat a field,
                // the last file read wins.
                if (m.find()) ids.put(type + "/" + m.group(1), Long.decode(m.group(2)) & 0xffffffffL);
            }
        }
        return ids;
    }

    // ---------------------------------------------------------------- aapt

    static void aapt(Path framework, Path manifest, Path appRes, List<Path> resDirs, Path dest) throws Exception {
        // Cleared first, so a stale R.txt or resources.ap_ from an earlier run can't be read in
        // place of this run's output.
        deleteTree(dest);
        Files.createDirectories(dest.resolve("gen"));
        // --auto-add-overlay lets the library res folders add new resources instead of only
        // overriding existing ones, and --no-version-vectors keeps aapt from generating versioned
        // copies of vector drawables.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", framework.toString(), "-S", appRes.toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        Path assets = base.resolve("src/main/assets");
        // Assets are packaged only when src/main/assets exists.
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // --output-text-symbols writes the R.txt into dest that main reads; -m with -J puts
        // generated R.java files under dest/gen.
        cmd.addAll(List.of("--output-text-symbols", dest.toString(), "-F", dest.resolve("resources.ap_").toString(),
                "-m", "-J", dest.resolve("gen").toString()));
        run(cmd, null);
    }

    static String run(List<String> cmd, Path stdout) throws Exception {
        // stderr is merged into stdout, so aapt's error messages are part of the text printed on
        // failure.
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        if (stdout != null) pb.redirectOutput(stdout.toFile());
        Process p = pb.start();
        // The output is read to its end before waitFor, so a full pipe can't stall the child; when
        // output goes to a file, nothing is read here and the text is empty.
        String text = stdout == null ? new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8) : "";
        int rc = p.waitFor();
        if (rc != 0) {
            // At most 20000 characters are printed, and the message names only the first two
            // words, e.g. 'aapt package failed: 1'.
            System.err.println(text.length() > 20000 ? text.substring(0, 20000) : text);
            throw new IllegalStateException(String.join(" ", cmd.subList(0, 2)) + " failed: " + rc);
        }
        return text;
    }

    /** field name (type/name_with_underscores) -> real resource name, from `aapt dump resources`. */
    static Map<String, String> dumpNames(Path ap) throws Exception {
        Path dump = out.resolve("dump.txt");
        // The dump goes to out/dump.txt and is overwritten on each call.
        run(List.of("aapt", "dump", "resources", ap.toString()), dump);
        Map<String, String> names = new HashMap<>();
        // Matches lines such as 'spec resource 0x7f010000 app:attr/colorAccent:' and captures the
        // type and the name.
        Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ [\\w.]+:(\\w+)/(\\S+):").matcher(Files.readString(dump));
        while (m.find()) names.put(m.group(1) + "/" + m.group(2).replace('.', '_'), m.group(2));
        // Keys use the field form, so style/Theme_App_Dark maps to Theme.App.Dark; a name without
        // dots maps to itself.
        return names;
    }

    // ---------------------------------------------------------------- attr <-> anim type swap

    static int swapId(int id) {
        // Only ids in the app package, 0x7f, change; framework ids such as 0x01010000 pass through
        // unchanged.
        if ((id >>> 24) != 0x7f) return id;
        int t = (id >>> 16) & 0xff;
        // The type byte swaps between 01 and 04, e.g. 0x7f010005 becomes 0x7f040005, and any other
        // type is returned as it came, so swapping twice gives back the original id.
        if (t == BUILD_ATTR) t = BUILD_ANIM; else if (t == BUILD_ANIM) t = BUILD_ATTR; else return id;
        // Clears the type byte and puts the new one in, keeping the package byte and the entry
        // index.
        return (id & 0xff00ffff) | (t << 16);
    }

    static String swapText(String s) {
        // Matches lowercase hex ids of types 01 and 04 with a four-digit entry index, the form
        // aapt writes in R.txt; e.g. 0x7f04001a becomes 0x7f01001a.
        Matcher m = Pattern.compile("0x7f0([14])([0-9a-f]{4})").matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, "0x7f0" + (m.group(1).equals("1") ? "4" : "1") + m.group(2));
        return m.appendTail(sb).toString();
    }

    static void swapApk(Path in, Path outApk) throws IOException {
        try (ZipFile zip = new ZipFile(in.toFile());
             ZipOutputStream zo = new ZipOutputStream(Files.newOutputStream(outApk))) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                // The ByteBuffer wraps data, so the swaps below change the very bytes that are
                // written out.
                byte[] data = zip.getInputStream(e).readAllBytes();
                ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                // Binary XML is recognised by its file chunk header, type 0x0003 with header size
                // 8, whatever the entry is called; other entries are copied as they are.
                if (e.getName().equals("resources.arsc")) swapTable(b);
                else if (data.length >= 8 && b.getShort(0) == 0x0003 && b.getShort(2) == 8) swapXml(b, 0);
                ZipEntry ne = new ZipEntry(e.getName());
                ne.setMethod(e.getMethod());
                // ZipOutputStream needs the size, the compressed size and the CRC before a STORED
                // entry is written; for deflated entries it works these out while writing.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    ne.setSize(data.length);
                    ne.setCompressedSize(data.length);
                    ne.setCrc(crc.getValue());
                }
                zo.putNextEntry(ne);
                zo.write(data);
                zo.closeEntry();
            }
        }
    }

    static void swapValue(ByteBuffer b, int at) { // Res_value: size16 res0 dataType data32
        // Only reference and attribute values, plain (0x01, 0x02) or dynamic (0x07, 0x08), hold
        // resource ids; colors, strings and numbers are left alone.
        int type = b.get(at + 3) & 0xff;
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) b.putInt(at + 4, swapId(b.getInt(at + 4)));
    }

    static void swapTable(ByteBuffer b) {
        // Chunks follow the table header, and each is stepped over by its own size field at +4;
        // only package chunks (0x0200) are changed.
        int headerSize = b.getShort(2) & 0xffff, size = b.getInt(4);
        for (int at = headerSize; at < size; at += b.getInt(at + 4)) {
            if ((b.getShort(at) & 0xffff) == 0x0200) swapPackage(b, at);
        }
    }

    static void swapPackage(ByteBuffer b, int pkg) {
        int headerSize = b.getShort(pkg + 2) & 0xffff, size = b.getInt(pkg + 4);
        // The typeStrings field comes after the 8-byte chunk header, the 4-byte id and the
        // 256-byte name, and holds an offset from the start of the package.
        int typeStrings = pkg + b.getInt(pkg + 8 + 4 + 256);
        // type names: index = type id - 1
        int offsets = typeStrings + (b.getShort(typeStrings + 2) & 0xffff);
        // Swapping the offsets at indexes 0 and 3 swaps the names: once the type ids are exchanged
        // below, type 1 is named anim and type 4 is named attr.
        int a = offsets + 4 * (BUILD_ATTR - 1), c = offsets + 4 * (BUILD_ANIM - 1);
        int tmp = b.getInt(a);
        b.putInt(a, b.getInt(c));
        b.putInt(c, tmp);
        for (int at = pkg + headerSize; at < pkg + size; at += b.getInt(at + 4)) {
            int type = b.getShort(at) & 0xffff;
            // Type spec chunks (0x0202) and type chunks (0x0201) both carry their type id byte at
            // offset 8.
            if (type == 0x0202 || type == 0x0201) {
                int id = b.get(at + 8) & 0xff;
                if (id == BUILD_ATTR) b.put(at + 8, (byte) BUILD_ANIM);
                else if (id == BUILD_ANIM) b.put(at + 8, (byte) BUILD_ATTR);
            }
            // Entries of every type are scanned, not only attr and anim, since a value of any type
            // may refer to an attr or an anim.
            if (type == 0x0201) swapTypeChunk(b, at);
        }
    }

    static void swapTypeChunk(ByteBuffer b, int at) {
        int headerSize = b.getShort(at + 2) & 0xffff;
        // The entry count is at +12 and entriesStart at +16; the offset table follows the chunk
        // header, with one 32-bit offset per entry.
        int count = b.getInt(at + 12), entriesStart = b.getInt(at + 16);
        for (int i = 0; i < count; i++) {
            int off = b.getInt(at + headerSize + 4 * i);
            // -1 marks an entry that this configuration doesn't define.
            if (off == -1) continue;
            int e = at + entriesStart + off;
            // A simple entry's Res_value follows its header of esize bytes; a map entry's maps
            // start at the same point.
            int esize = b.getShort(e) & 0xffff, flags = b.getShort(e + 2) & 0xffff;
            if ((flags & 0x0001) != 0) { // map entry: parent, count, maps (name + Res_value)
                // The parent, e.g. a style's parent style, is an id too; the map count is read
                // from +12, and each map is 12 bytes long.
                b.putInt(e + 8, swapId(b.getInt(e + 8)));
                int n = b.getInt(e + 12);
                for (int k = 0, m = e + esize; k < n; k++, m += 12) {
                    // Each map name is an attribute id, such as the attr of a style item, so it is
                    // swapped as well as its value.
                    b.putInt(m, swapId(b.getInt(m)));
                    swapValue(b, m + 4);
                }
            } else swapValue(b, e + esize);
        }
    }

    static void swapXml(ByteBuffer b, int start) {
        int size = b.getInt(start + 4);
        // Chunks after the 8-byte file header are stepped over by their own sizes; string pools
        // and end elements need no change.
        for (int at = start + 8; at < start + size; at += b.getInt(at + 4)) {
            int type = b.getShort(at) & 0xffff, headerSize = b.getShort(at + 2) & 0xffff;
            if (type == 0x0180) { // resource map
                // The resource map holds one attribute id per attribute name string, so every
                // entry in it is swapped.
                for (int p = at + headerSize; p < at + b.getInt(at + 4); p += 4) b.putInt(p, swapId(b.getInt(p)));
            } else if (type == 0x0102) { // start element
                int ext = at + headerSize;
                // attributeStart, attributeSize and attributeCount sit at +8, +10 and +12 of the
                // element extension.
                int attrStart = b.getShort(ext + 8) & 0xffff, attrSize = b.getShort(ext + 10) & 0xffff;
                int attrCount = b.getShort(ext + 12) & 0xffff;
                // Each attribute's typed value lies 12 bytes in, after its namespace, name and raw
                // value.
                for (int k = 0; k < attrCount; k++) swapValue(b, ext + attrStart + k * attrSize + 12);
            } else if (type == 0x0104) { // CDATA
                // The CDATA extension holds a 4-byte string index followed by the typed value.
                swapValue(b, at + headerSize + 4);
            }
        }
    }

    // ---------------------------------------------------------------- library R classes

    static void writeR(String pkg, List<Path> rTxts, Map<String, String> finalLines, Path gen) throws IOException {
        Map<String, TreeMap<String, String>> byType = new TreeMap<>();
        for (Path rTxt : rTxts) {
            for (String line : Files.readAllLines(rTxt)) {
                // A library R.txt line only names the field, e.g. 'int color primary 0x7f050001';
                // its value is replaced by the one from the final app line.
                String[] p = line.split(" ", 4);
                if (p.length < 4) continue;
                String fin = finalLines.get(p[1] + "/" + p[2]);
                // android:lStar (API 31) is dropped from the styleable: its index field reads app:lStar
                if (fin == null && p[2].contains("_android_lStar"))
                    fin = finalLines.get(p[1] + "/" + p[2].replace("_android_lStar", "_lStar"));
                // Fields that the final table lacks are left out of the generated class.
                if (fin == null) continue;
                String[] f = fin.split(" ", 4);
                // Styleable arrays take the final line's brace list, which already has the shape
                // of a Java array initializer.
                String decl = f[0].equals("int[]")
                        ? "public static final int[] " + p[2] + " = " + f[3].replace("{", "{ ").replace("}", " }") + ";"
                        : "public static final int " + p[2] + " = " + f[3] + ";";
                // Sorted by type and by field name; a field that several R.txt files of one
                // package share is written once.
                byType.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], decl);
            }
        }
        StringBuilder sb = new StringBuilder("// Generated by tools/AndroidBuild.java from the AAR's R.txt and the app's resource table.\n");
        sb.append("package ").append(pkg).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, TreeMap<String, String>> t : byType.entrySet()) {
            sb.append("    public static final class ").append(t.getKey()).append(" {\n");
            for (String decl : t.getValue().values()) sb.append("        ").append(decl).append("\n");
            sb.append("    }\n");
        }
        sb.append("}\n");
        // Written under generated-sources/r in the package's folders, e.g. a/b/R.java for package
        // a.b.
        Path p = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(p.getParent());
        Files.writeString(p, sb);
    }

    // ---------------------------------------------------------------- files

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order puts children before their folder, so each folder is empty by the
            // time it is deleted.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        Files.createDirectories(to);
        // A missing source still leaves an empty destination, so an app without src/main/res gets
        // an empty app-res.
        if (!Files.exists(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.collect(Collectors.toList())) {
                Path q = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(q);
                else Files.copy(p, q, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
