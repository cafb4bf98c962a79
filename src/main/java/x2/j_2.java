package x2;

public interface j_2 {
}
