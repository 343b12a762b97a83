// The build's list of sources. Run by pom.xml (exec-maven-plugin) as:
//   java tools/SourceList.java <basedir> <buildDir> [extra paths, comma separated]
// Reads <basedir>/sources.list and lays a tree of symbolic links to every listed .kt and .java
// file under <buildDir>/sources, which kotlinc and javac compile (and nothing else of src/main/java).
//
// sources.list: one entry a line; '#' starts a comment.
//   path    a file, or a folder taken whole (its .kt and .java files, recursively)
//   !glob   leaves out the files whose path from the root matches the glob (java.nio PathMatcher)
// The extra paths (mvn ... -Dparts=a/b,c/d, or -Dparts=@file for the lines of a file) are listed as
// if they stood in sources.list: a part can be compiled with the list before it joins it.
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class SourceList {
    public static void main(String[] args) throws IOException {
        Path base = Paths.get(args[0]).toAbsolutePath(), out = Paths.get(args[1]).toAbsolutePath().resolve("sources");
        List<String> includes = new ArrayList<>();
        List<PathMatcher> excludes = new ArrayList<>();
        List<String> lines = new ArrayList<>(Files.readAllLines(base.resolve("sources.list")));
        if (args.length > 2)
            for (String part : args[2].split(","))
                if (part.startsWith("@")) lines.addAll(Files.readAllLines(Paths.get(part.substring(1))));
                else lines.add(part);
        for (String raw : lines) {
            String line = raw.replaceAll("#.*", "").trim();
            if (line.isEmpty() || line.startsWith("$")) continue; // "${parts}" when the property is unset
            if (line.startsWith("!")) excludes.add(FileSystems.getDefault().getPathMatcher("glob:" + line.substring(1).trim()));
            else includes.add(line);
        }
        deleteTree(out);
        Files.createDirectories(out);
        Set<Path> files = new TreeSet<>();
        for (String inc : includes) {
            Path p = base.resolve(inc).normalize();
            if (!Files.exists(p)) { System.out.println("[sources] warning: no such file or folder: " + inc); continue; }
            try (Stream<Path> s = Files.walk(p)) {
                s.filter(Files::isRegularFile)
                 .filter(f -> f.toString().endsWith(".kt") || f.toString().endsWith(".java"))
                 .forEach(files::add);
            }
        }
        int n = 0;
        for (Path f : files) {
            Path rel = base.relativize(f);
            if (excludes.stream().anyMatch(m -> m.matches(rel))) continue;
            Path link = out.resolve(rel);
            Files.createDirectories(link.getParent());
            Files.createSymbolicLink(link, f);
            n++;
        }
        System.out.println("[sources] " + n + " files from sources.list" + (args.length > 2 ? " + " + args[2] : ""));
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p, LinkOption.NOFOLLOW_LINKS)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
