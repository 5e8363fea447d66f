// Runs the stand-in servers (StubServer) until the process is stopped: java stubserver.Main [port]
// (port 0 or none = a free port); prints the base URL of each service.
package stubserver;

public final class Main {
    public static void main(String[] args) throws Exception {
        int port = StubServer.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        String base = "http://127.0.0.1:" + port + "/";
        System.out.println("optimizer " + base);
        System.out.println("here " + base + "here/");
        System.out.println("arcgis " + base + "arcgis/rest/services/World/GeocodeServer/");
        System.out.println("manifest " + base + "report/manifest/{id}.pdf");
        Thread.currentThread().join();
    }
}
