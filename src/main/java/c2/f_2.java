package c2;

public interface f_2 {
}
