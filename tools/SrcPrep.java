// Copies the source roots into one folder, less the files that the exclude list names (a path or glob a line,
// relative to the project's root; '#' starts a comment), and less those of build-leave-out.txt (left out for good, also
// when the exclude list is NONE, as in the whole-tree report). Both kotlinc and javac compile that folder.
// Run with: java tools/SrcPrep.java BASEDIR EXCLUDE_LIST OUT ROOT...
import java.io.IOException;
import java.nio.file.*;
import java.util.*;

public class SrcPrep {
  public static void main(String[] args) throws IOException {
    Path base = Paths.get(args[0]).toAbsolutePath(), out = Paths.get(args[2]).toAbsolutePath();
    Set<String> exact = new HashSet<>();
    List<PathMatcher> globs = new ArrayList<>();
    // Both lists feed the same exact and glob sets; a list file that does not exist adds nothing.
    for (Path list : List.of(base.resolve(args[1]), base.resolve("build-leave-out.txt")))
    if (Files.exists(list))
      for (String l : Files.readAllLines(list)) {
        l = l.replaceAll("#.*", "").trim();
        if (l.isEmpty()) continue;
        if (l.contains("*") || l.contains("?") || l.contains("{")) globs.add(FileSystems.getDefault().getPathMatcher("glob:" + l));
        else exact.add(l);
      }
    Set<Path> wanted = new HashSet<>();
    int skipped = 0;
    for (int r = 3; r < args.length; r++) {
      Path root = base.resolve(args[r]);
      if (!Files.isDirectory(root)) continue;
      List<Path> files = new ArrayList<>();
      try (var w = Files.walk(root)) { w.filter(f -> f.toString().endsWith(".java") || f.toString().endsWith(".kt")).forEach(files::add); }
      for (Path f : files) {
        Path rel = base.relativize(f);
        String rs = rel.toString().replace('\\', '/');
        if (exact.contains(rs) || globs.stream().anyMatch(g -> g.matches(Paths.get(rs)))) { skipped++; continue; }
        // Each root gets its own folder named by the root argument with '/' as '_', so
        // app/src/main/java/a/B.java lands in OUT/app_src_main_java/a/B.java and like names in two
        // roots don't collide.
        Path t = out.resolve(args[r].replace('/', '_')).resolve(root.relativize(f));
        wanted.add(t);
        // A copy with the source's time and size is kept as is; COPY_ATTRIBUTES carries the
        // source's time over, so an unchanged file is skipped next run.
        if (Files.exists(t) && Files.getLastModifiedTime(t).equals(Files.getLastModifiedTime(f)) && Files.size(t) == Files.size(f)) continue;
        Files.createDirectories(t.getParent());
        Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
      }
    }
    if (Files.isDirectory(out))
      try (var w = Files.walk(out)) {
        // Any regular file not produced this run, such as a newly excluded or deleted source, is
        // removed; empty folders remain.
        for (Path f : (Iterable<Path>) w.filter(Files::isRegularFile)::iterator) if (!wanted.contains(f)) Files.delete(f);
      }
    System.out.println("[SrcPrep] " + wanted.size() + " source files, " + skipped + " excluded");
  }
}
