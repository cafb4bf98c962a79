package m2;

public interface f_2 {
}
