package backend;

/** The backend stand-in's calls of the app's Home screens. */
final class HomeApi {

	private HomeApi() {
	}

	static void register(BackendServer server) {
	}
}
