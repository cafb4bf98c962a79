package div.loader;

public interface j_2 {
}
