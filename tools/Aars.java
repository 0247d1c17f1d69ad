import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step, run by maven-antrun-plugin: Maven puts no AAR on a class path and javac cannot read
 * the classes.jar nested in one. Usage: {@code java Aars.java AAR_DIR CLASSES TEST_CLASSES}, where
 * AAR_DIR holds the AARs by scope (copy-dependencies with useSubDirectoryPerScope). The classes of
 * compile/provided AARs go into CLASSES, those of runtime/test AARs into TEST_CLASSES.
 */
public class Aars {
    public static void main(String[] args) throws Exception {
        Path aarDir = Paths.get(args[0]);
        for (String scope : new String[] {"compile", "provided", "runtime", "test"}) {
            Path target = Paths.get(scope.equals("compile") || scope.equals("provided") ? args[1] : args[2]);
            if (!Files.isDirectory(aarDir.resolve(scope))) {
                continue;
            }
            try (Stream<Path> aars = Files.list(aarDir.resolve(scope))) {
                for (Path aar : (Iterable<Path>) aars.filter(f -> f.toString().endsWith(".aar"))::iterator) {
                    try (ZipFile zip = new ZipFile(aar.toFile())) {
                        ZipEntry classesJar = zip.getEntry("classes.jar");
                        if (classesJar == null) {
                            continue;
                        }
                        try (ZipInputStream in = new ZipInputStream(zip.getInputStream(classesJar))) {
                            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                                if (e.getName().endsWith(".class")) {
                                    Path out = target.resolve(e.getName());
                                    Files.createDirectories(out.getParent());
                                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
