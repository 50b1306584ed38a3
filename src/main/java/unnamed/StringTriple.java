/*
 * Holds three public, mutable text fields and has no behaviour of its own.
 */
package unnamed;

public final class StringTriple {
  public String title;
  public String subtitle;
  public String description;
}
