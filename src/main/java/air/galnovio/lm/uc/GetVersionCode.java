/*
 * Prints the hard-coded string "1.5.0" to standard output when run.
 */
package air.galnovio.lm.uc;

public class GetVersionCode {
	public static void main(String[] args) {
		String VersionCode = "1.5.0";
		System.out.println(VersionCode);
	}
	
}
