// Replacement for SQLibrary's MySQL class, not the real library: only a field's type, never used.
package lib.PatPeter.SQLibrary;

public class MySQL {
}
