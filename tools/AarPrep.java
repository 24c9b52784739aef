// Unpacks the AARs listed by dependency:build-classpath, merges their classes into one jar,
// runs Debian's aapt over app + library res, and writes Robolectric's test_config.properties.
// Run with: java tools/AarPrep.java key=value ...   (Java 11+ single-file source launch, JDK only)
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * All state is static: main fills a from the arguments and fwAttrs from the framework dump before
 * any AAR is unpacked, since sanitizeRes reads fwAttrs.
 */
public class AarPrep {
  static Map<String, String> a = new HashMap<>();
  static Set<String> fwAttrs = new HashSet<>();   // attrs the -I framework knows (API 29 for Debian's framework-res.apk)
  /**
   * Format of each compat_android_ attr, so it accepts whatever value the framework attr it
   * replaces was given.
   */
  static final String ANY_FORMAT = "reference|string|integer|float|color|dimension|boolean|fraction";

  public static void main(String[] args) throws Exception {
    // The value is all after the first '=', so x=a=b sets x to a=b; an argument without '=' makes
    // substring(0, -1) throw.
    for (String s : args) { int i = s.indexOf('='); a.put(s.substring(0, i), s.substring(i + 1)); }
    Path base = Paths.get(a.getOrDefault("basedir", ".")).toAbsolutePath();
    Path list = base.resolve(a.get("aarList"));
    Path out = base.resolve(a.get("out"));                 // target/aars
    Path classesOut = base.resolve(a.get("classesDir"));   // target/classes: already on every class path
    // unzip drops res folders qualified above this level: with 29, res/values-v31 is left out and
    // res/values-v29 kept.
    int maxApi = Integer.parseInt(a.getOrDefault("maxResApi", "29"));
    List<Path> aars = new ArrayList<>();
    // Takes one line joined by the path separator or one entry per line; only .aar entries stay,
    // in the given order, which later sets class and resource priority.
    for (String p : Files.readString(list).split("[" + Pattern.quote(File.pathSeparator) + "\n]"))
      if (p.trim().endsWith(".aar")) aars.add(Paths.get(p.trim()));
    Files.createDirectories(out);
    // The merged output is read to its end before waitFor, so aapt cannot stall on a full pipe;
    // each android:attr/NAME found counts as known.
    Process fw = new ProcessBuilder(a.getOrDefault("aapt", "aapt"), "dump", "resources", a.get("androidJar")).redirectErrorStream(true).start();
    Matcher fm = Pattern.compile("android:attr/([A-Za-z0-9_]+)").matcher(new String(fw.getInputStream().readAllBytes()));
    while (fm.find()) fwAttrs.add(fm.group(1));
    if (fw.waitFor() != 0) throw new RuntimeException("aapt dump resources failed: " + a.get("androidJar"));
    List<Path> dirs = new ArrayList<>();
    int n = 0;
    boolean unpacked = false;
    for (Path aar : aars) {
      // The index keeps folders in list order and two AARs of the same file name apart: the third
      // entry, foo-1.0.aar, unpacks to 002-foo-1.0.
      String name = String.format("%03d-%s", n++, aar.getFileName().toString().replaceAll("\\.aar$", ""));
      Path d = out.resolve(name);
      // Added before the stamp check, so an up-to-date AAR still takes part in the class merge and
      // the aapt run.
      dirs.add(d);
      Path stamp = d.resolve(".stamp");
      if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0) continue;
      unzip(aar, d, maxApi);
      unpacked = true;
      // Runs only on freshly unpacked files, as the rewrites are made in place.
      if (Files.isDirectory(d.resolve("res"))) sanitizeRes(d.resolve("res"));
      // Written last, so a run that fails in unzip or sanitizeRes leaves no stamp and the AAR is
      // unpacked again.
      Files.writeString(stamp, aar.toString());
    }
    // 1. classes.jar + libs/*.jar of every AAR into target/classes (first wins; services concatenated)
    Path stamp = classesOut.resolve("META-INF/aar-classes.list");
    // The listing holds the whole AAR list in order; a changed list or order, or any AAR unpacked
    // this run, redoes the merge.
    String listing = aars.toString();
    if (unpacked || !(Files.exists(stamp) && Files.readString(stamp).equals(listing))) {
      extractClasses(dirs, classesOut);
      Files.createDirectories(stamp.getParent());
      Files.writeString(stamp, listing);
    }
    // 2. aapt: app res first (highest priority), then libraries in Maven's resolution order
    if (a.containsKey("manifest")) aapt(base, dirs);
    System.out.println("[AarPrep] " + aars.size() + " AARs -> " + classesOut);
  }

  static void unzip(Path aar, Path d, int maxApi) throws IOException {
    // Captures the API level of a qualified res folder: res/values-night-v31/x.xml gives 31;
    // res/drawable/x.xml has no match and is kept.
    Pattern vq = Pattern.compile("^res/[^/]*-v(\\d+)(-[^/]*)?/");
    try (ZipInputStream z = new ZipInputStream(Files.newInputStream(aar))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        String nm = e.getName();
        if (e.isDirectory()) continue;
        // Keeps only what later steps read: jars for the class merge, res, manifest and R.txt for
        // aapt and the library R classes, and assets.
        if (!(nm.equals("classes.jar") || nm.startsWith("libs/") && nm.endsWith(".jar") || nm.startsWith("res/")
            || nm.equals("AndroidManifest.xml") || nm.startsWith("assets/") || nm.equals("R.txt"))) continue;
        Matcher m = vq.matcher(nm);  // aapt 1 with the API 29 framework cannot compile res-vNN for NN > 29
        if (m.find() && Integer.parseInt(m.group(1)) > maxApi) continue;
        Path t = d.resolve(nm).normalize();
        // An entry whose normalized path leaves d, as with ../ in its name, is not written.
        if (!t.startsWith(d)) continue;
        Files.createDirectories(t.getParent());
        Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  // AARs are built for aapt2; rewrite the few aapt2-only constructs that Debian's aapt (1) rejects.
  static void sanitizeRes(Path res) throws IOException {
    List<Path> xmls = new ArrayList<>();
    try (var w = Files.walk(res)) { w.filter(f -> f.toString().endsWith(".xml")).forEach(xmls::add); }
    // One macro map for all values files of the library, so the third pass can expand a macro in
    // any of its xml files.
    Map<String, String> macros = new HashMap<>();
    Pattern macro = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    Pattern styleable = Pattern.compile("<declare-styleable\\b.*?</declare-styleable>", Pattern.DOTALL);
    Pattern attrName = Pattern.compile("<attr\\s+name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);
    for (Path f : xmls) {
      if (!f.getParent().getFileName().toString().startsWith("values")) continue;
      String s = Files.readString(f), o = s;
      // Collects each macro's trimmed body by name, a later definition winning, before the next
      // line strips the definitions.
      Matcher m = macro.matcher(s);
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
      s = macro.matcher(s).replaceAll("");
      // Both the self-closing and the empty-pair id forms become items: <id name="x"/> turns into
      // <item type="id" name="x"/>.
      s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
           .replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
      // aapt2 tolerates the same attr twice in one declare-styleable, aapt 1 does not
      StringBuilder sb = new StringBuilder(); Matcher ds = styleable.matcher(s);
      // Each styleable gets a fresh name set: within one block only the first attr of a name
      // stays, while the same attr in two styleables stays in both.
      while (ds.find()) {
        Set<String> names = new HashSet<>(); StringBuilder b = new StringBuilder(); Matcher am = attrName.matcher(ds.group());
        while (am.find()) am.appendReplacement(b, Matcher.quoteReplacement(names.add(am.group(1)) ? am.group() : ""));
        am.appendTail(b);
        ds.appendReplacement(sb, Matcher.quoteReplacement(b.toString()));
      }
      ds.appendTail(sb); s = sb.toString();
      // framework attrs newer than the -I framework (android:lStar is API 31): a private stand-in attr
      Set<String> compat = new TreeSet<>();
      // Matches only a bare reference like <attr name="android:lStar"/>; a name the dump knows is
      // written back as is, any other becomes compat_android_ plus the name.
      Matcher um = Pattern.compile("<attr\\s+name=\"android:([A-Za-z0-9_]+)\"\\s*/>").matcher(s); StringBuilder ub = new StringBuilder();
      while (um.find()) {
        if (fwAttrs.contains(um.group(1))) { um.appendReplacement(ub, Matcher.quoteReplacement(um.group())); continue; }
        compat.add(um.group(1)); um.appendReplacement(ub, Matcher.quoteReplacement("<attr name=\"compat_android_" + um.group(1) + "\"/>"));
      }
      um.appendTail(ub); s = ub.toString();
      // Declares each renamed attr once per file, right after the opening resources tag; the
      // TreeSet keeps one declaration per name however often it is referenced.
      for (String c : compat) s = s.replaceFirst("<resources([^>]*)>", "<resources$1>" + Matcher.quoteReplacement("<attr name=\"compat_android_" + c + "\" format=\"" + ANY_FORMAT + "\"/>"));
      if (!s.equals(o)) Files.writeString(f, s);
    }
    Pattern androidAttrFormat = Pattern.compile("(<attr\\b[^>]*?)\\s+format=\"[^\"]*\"([^>]*>)");
    for (Path f : xmls) {
      String s = Files.readString(f), o = s;
      if (f.getParent().getFileName().toString().startsWith("values")) {
        // <attr format="dimension" name="android:translationX"/> re-defines a framework attr: aapt 1 refuses
        Matcher m = androidAttrFormat.matcher(s); StringBuilder b = new StringBuilder();
        while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(m.group().contains("name=\"android:") ? m.group(1) + m.group(2) : m.group()));
        m.appendTail(b); s = b.toString();
        // <dimen>30%</dimen>: aapt 1 wants fractions declared as such
        s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
      } else {
        s = s.replace("\"@id/", "\"@+id/");   // aapt2 allows forward references to ids, aapt 1 does not
        // In non-values files an android: setting the dump does not know is removed with its
        // leading whitespace, so android:lStar="0.5" disappears from a layout or drawable.
        Matcher xm = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"").matcher(s); StringBuilder xb = new StringBuilder();
        while (xm.find()) xm.appendReplacement(xb, Matcher.quoteReplacement(fwAttrs.contains(xm.group(1)) ? xm.group() : ""));
        xm.appendTail(xb); s = xb.toString();   // drop XML attributes the API 29 framework does not know
      }
      if (!s.equals(o)) Files.writeString(f, s);
    }
    if (macros.isEmpty()) return;
    for (Path f : xmls) {
      String s = Files.readString(f), o = s;
      // Up to five rounds, so a macro whose body names another is expanded too; an undefined name
      // is written back as found, and the loop then ends after the fifth round.
      for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
        Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s); StringBuilder b = new StringBuilder();
        while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
        m.appendTail(b); s = b.toString();
      }
      if (!s.equals(o)) Files.writeString(f, s);
    }
  }

  /**
   * Merges the jars in dirs order, each AAR's classes.jar before its libs jars: a name already
   * written keeps its first copy, while service files are joined.
   */
  static void extractClasses(List<Path> dirs, Path outDir) throws IOException {
    Set<String> seen = new HashSet<>();
    Map<String, ByteArrayOutputStream> services = new LinkedHashMap<>();
    for (Path d : dirs) {
      List<Path> jars = new ArrayList<>();
      if (Files.exists(d.resolve("classes.jar"))) jars.add(d.resolve("classes.jar"));
      if (Files.isDirectory(d.resolve("libs")))
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(d.resolve("libs"), "*.jar")) { ds.forEach(jars::add); }
      for (Path j : jars)
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(j))) {
          for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String nm = e.getName();
            // Manifests and signature files describe a single jar, so none goes into the merged
            // output.
            if (e.isDirectory() || nm.equalsIgnoreCase("META-INF/MANIFEST.MF") || nm.matches("(?i)META-INF/.*\\.(SF|RSA|DSA)")) continue;
            // Checked before seen, so every jar's copy of a service file counts; the newline after
            // each keeps a file without a final newline from joining its last line to the next
            // one's first.
            if (nm.startsWith("META-INF/services/")) { z.transferTo(services.computeIfAbsent(nm, k -> new ByteArrayOutputStream())); services.get(nm).write('\n'); continue; }
            if (!seen.add(nm)) continue;
            Path t = outDir.resolve(nm).normalize();
            if (!t.startsWith(outDir)) continue;
            Files.createDirectories(t.getParent());
            Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
          }
        }
    }
    for (Map.Entry<String, ByteArrayOutputStream> s : services.entrySet()) {
      Path t = outDir.resolve(s.getKey());
      Files.createDirectories(t.getParent());
      Files.write(t, s.getValue().toByteArray());
    }
  }

  // R class per library package with only that library's symbols (as AGP does), ids taken from the app's R.txt
  static void writeLibraryRs(Path appSymbols, Map<String, Path> libR, Path rOut) throws IOException {
    // Keyed by type and name: "int id title 0x7f080001" gives "id title" -> "0x7f080001"; a
    // styleable array keeps its whole braced value, as the split stops at four parts.
    Map<String, String> ids = new HashMap<>();   // "type name" -> value text
    for (String l : Files.readAllLines(appSymbols)) {
      String[] t = l.split(" ", 4); if (t.length == 4) ids.put(t[1] + " " + t[2], t[3]);
    }
    int missing = 0;
    for (Map.Entry<String, Path> e : libR.entrySet()) {
      // TreeMap sorts the nested classes, so the same symbols always give the same file.
      Map<String, StringBuilder> types = new TreeMap<>();
      for (String l : Files.readAllLines(e.getValue())) {
        // A library line's own value is ignored; only its value type, resource type and name are
        // used.
        String[] t = l.split(" ", 4); if (t.length < 3) continue;
        String v = ids.get(t[1] + " " + t[2]);
        // sanitizeRes renamed unknown framework attrs, so a library's Foo_android_lStar is found
        // in the app's table as Foo_compat_android_lStar.
        if (v == null && t[1].equals("styleable")) v = ids.get("styleable " + t[2].replace("_android_", "_compat_android_"));
        // A symbol with no app id gets an empty array or 0, so the R class still compiles; the
        // count is printed at the end.
        if (v == null) { missing++; v = t[0].equals("int[]") ? "{ }" : "0"; }
        types.computeIfAbsent(t[1], k -> new StringBuilder())
            .append("    public static final ").append(t[0]).append(' ').append(t[2]).append(" = ").append(v).append(";\n");
      }
      StringBuilder src = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n  private R() {}\n");
      for (Map.Entry<String, StringBuilder> t : types.entrySet())
        src.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n").append(t.getValue()).append("  }\n");
      Path f = rOut.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent());
      Files.writeString(f, src.append("}\n"));
    }
    System.out.println("[AarPrep] R for " + libR.size() + " library packages; symbols without an id: " + missing);
  }

  static String pkgOf(Path manifest) throws IOException {
    Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  static void aapt(Path base, List<Path> dirs) throws Exception {
    Path manifest = base.resolve(a.get("manifest"));
    Path rOut = base.resolve(a.get("rOut"));
    Path ap = base.resolve(a.get("apOut"));
    String appPkg = pkgOf(manifest);
    // -m writes R.java under package folders below -J, --auto-add-overlay lets a later -S folder
    // add resources the earlier ones lack, and -f overwrites earlier outputs.
    List<String> cmd = new ArrayList<>(List.of(a.getOrDefault("aapt", "aapt"), "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "-M", manifest.toString(), "-I", a.get("androidJar"), "-J", rOut.toString(), "-F", ap.toString()));
    Path appRes = base.resolve(a.get("res"));
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    Map<String, Path> libR = new LinkedHashMap<>();   // library package -> its R.txt (names only; ids come from aapt)
    for (Path d : dirs) {
      if (Files.isDirectory(d.resolve("res")) && Files.list(d.resolve("res")).findAny().isPresent()) { cmd.add("-S"); cmd.add(d.resolve("res").toString()); }
      String p = Files.exists(d.resolve("AndroidManifest.xml")) ? pkgOf(d.resolve("AndroidManifest.xml")) : null;
      // Only a library with its own package and a non-empty R.txt gets an R class; two AARs of one
      // package give one class, from the first one's R.txt.
      if (p != null && !p.equals(appPkg) && Files.exists(d.resolve("R.txt")) && Files.size(d.resolve("R.txt")) > 0) libR.putIfAbsent(p, d.resolve("R.txt"));
    }
    // aapt writes the merged table's R.txt into this folder beside the apk; writeLibraryRs takes
    // every id from it.
    Path symDir = ap.resolveSibling("aapt-symbols");
    Files.createDirectories(symDir);
    cmd.add("--output-text-symbols"); cmd.add(symDir.toString());
    Path assets = base.resolve(a.getOrDefault("assets", "src/main/assets"));
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    Files.createDirectories(rOut); Files.createDirectories(ap.getParent());
    if (a.containsKey("verbose")) System.out.println(String.join(" ", cmd));
    Process pr = new ProcessBuilder(cmd).inheritIO().start();
    if (pr.waitFor() != 0) throw new RuntimeException("aapt failed: " + String.join(" ", cmd));
    // Must follow the aapt run, since the ids come from the R.txt it just wrote.
    writeLibraryRs(symDir.resolve("R.txt"), libR, rOut);
    Path appR = rOut.resolve(appPkg.replace('.', '/')).resolve("R.java");
    String r = Files.readString(appR);
    // the code reads view ids both as R.id.x and as R.ViewIds.x: same names, same ids
    Matcher idm = Pattern.compile("public static final class id \\{.*?\n    \\}", Pattern.DOTALL).matcher(r);
    // The pattern ends the id class at the first closing brace with four-space indent, as in
    // aapt's R.java; the copy goes right after it, and not at all when ViewIds already exists.
    if (idm.find() && !r.contains("class ViewIds")) {
      r = r.substring(0, idm.end()) + "\n    " + idm.group().replace("class id {", "class ViewIds {") + r.substring(idm.end());
      Files.writeString(appR, r);
    }
    // the app's modules read the same resource table through their own R packages
    for (String extra : a.getOrDefault("extraR", "").split(",")) {
      if (extra.isBlank()) continue;
      Path f = rOut.resolve(extra.replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent());
      // Only the package line changes, so each extra R carries the same ids, ViewIds included.
      Files.writeString(f, r.replaceFirst("package " + Pattern.quote(appPkg) + ";", "package " + extra + ";"));
    }
    // Robolectric finds the app's resources through this file on the test class path
    Path tc = base.resolve(a.get("testConfig")).resolve("com/android/tools/test_config.properties");
    Files.createDirectories(tc.getParent());
    Properties p = new Properties();
    p.setProperty("android_resource_apk", ap.toString());
    p.setProperty("android_merged_manifest", manifest.toString());
    p.setProperty("android_merged_assets", assets.toString());
    p.setProperty("android_custom_package", appPkg);
    try (Writer w = Files.newBufferedWriter(tc)) { p.store(w, "written by AarPrep"); }
  }
}
