// Stand-in for the push SDK's delivery reporter: the app only makes one, so it is plain.
package push.report.info;

public class InfoReporter {
}
