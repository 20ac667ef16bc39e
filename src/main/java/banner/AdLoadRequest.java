package banner;

// A banner load request, handed to AdProviderBase.requestAd; the provider knows its slot already.
public class AdLoadRequest {
}
