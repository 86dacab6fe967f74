package grow.star.com.model;

/**
 * 资讯
 */

public class Information {
}
