// Build step (run by exec-maven-plugin in generate-sources): unpacks the aars that Maven copied into
// target/aars/{main,test} (classes.jar and libs/*.jar into target/classes or target/test-classes, res/ kept
// per library) and runs Debian's aapt once to make R for the app and every library package.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class AarUnpack {
    /**
     * args[0] is the Maven target folder, args[1] is src/main, and args[2] is the platform jar
     * that aapt gets through -I.
     */
    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]), srcMain = Paths.get(args[1]);
        // aapt takes the first match among its -S folders, left to right, so the app's own res
        // comes first and overrides any library resource of the same name. --auto-add-overlay lets
        // library folders add resources the app lacks.
        List<String> aapt = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", srcMain.resolve("AndroidManifest.xml").toString(), "-I", args[2],
                "-S", srcMain.resolve("res").toString()));
        // The TreeSet sorts the package names and drops duplicates for --extra-packages. mainAars
        // holds file names so the test pass can skip aars already handled.
        Set<String> packages = new TreeSet<>(), mainAars = new HashSet<>();
        for (Path aar : list(target.resolve("aars/main"))) {
            mainAars.add(aar.getFileName().toString());
            // Each aar's res goes under its own folder, named after the aar file, so two libraries
            // with the same resource path don't overwrite each other.
            Path res = target.resolve("aar-res").resolve(aar.getFileName().toString());
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String name = e.getName();
                    // Classes from every aar land in one folder with REPLACE_EXISTING. Aars come
                    // in sorted order, so when two aars hold the same class, the later one wins.
                    if (classJar(name))
                        unjar(zip.getInputStream(e), target.resolve("classes"));
                    else if (name.startsWith("res/") && !e.isDirectory()) {
                        Path out = res.resolve(name);
                        Files.createDirectories(out.getParent());
                        Files.copy(zip.getInputStream(e), out, StandardCopyOption.REPLACE_EXISTING);
                    } else if (name.equals("AndroidManifest.xml")) {
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                                .matcher(new String(zip.getInputStream(e).readAllBytes(), "UTF-8"));
                        // androidx.lifecycle.process keeps the first commit's own R
                        if (m.find() && !m.group(1).equals("androidx.lifecycle.process")) packages.add(m.group(1));
                    }
                }
            }
            // Entries keep their res/ prefix when copied, so res/values/values.xml lands in
            // aar-res/<aar>/res/values/values.xml, and that inner res folder is what aapt gets.
            // Aars without resources add no -S.
            if (Files.isDirectory(res.resolve("res"))) aapt.addAll(List.of("-S", res.resolve("res").toString()));
        }
        for (Path aar : list(target.resolve("aars/test"))) {
            // An aar that is also a main dependency is skipped, because its classes are already in
            // target/classes, which Maven puts on the test classpath.
            if (mainAars.contains(aar.getFileName().toString())) continue;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries()))
                    if (classJar(e.getName()))
                        unjar(zip.getInputStream(e), target.resolve("test-classes"));
            }
        }
        Path r = target.resolve("generated-sources/r");
        Files.createDirectories(r);
        // -J writes R.java under generated-sources/r and -F writes resources.ap_. The colon-joined
        // packages, such as androidx.core:androidx.appcompat, each get an R class with the same
        // ids.
        aapt.addAll(List.of("-J", r.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--extra-packages", String.join(":", packages)));
        // inheritIO sends aapt's messages to the build log, and a nonzero exit code fails the
        // build step.
        Process p = new ProcessBuilder(aapt).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    // classes.jar and libs/*.jar: the jars of an aar that hold classes
    static boolean classJar(String name) {
        return name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"));
    }

    static List<Path> list(Path dir) throws IOException {
        // A missing folder gives an empty list, so the step still runs when no test aars were
        // copied. Sorting keeps the unpack order stable.
        if (!Files.isDirectory(dir)) return List.of();
        try (var s = Files.list(dir)) {
            return s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(java.util.stream.Collectors.toList());
        }
    }

    static void unjar(InputStream in, Path dir) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            // META-INF entries are skipped so that manifests and signature files from library jars
            // stay out of the classes folder.
            if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
            Path out = dir.resolve(e.getName());
            Files.createDirectories(out.getParent());
            // Copying from the ZipInputStream reads only up to the end of the current entry, so
            // each file gets just its own bytes.
            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
