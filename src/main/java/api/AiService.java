package api;

import com.lib.main.google.model.request.FirebaseAPIRequest;
import com.lib.main.google.model.request.assistant.ClaudeChatRequest;
import com.lib.main.google.model.response.ChatResp;
import com.lib.main.google.model.response.assistant.cluade.ClaudeRespData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The AI service's two calls; both post to the base URL itself. */
public interface AiService {

    @POST(".")
    Call<ChatResp> getChatResponse(@Body FirebaseAPIRequest body);

    @POST(".")
    Call<ClaudeRespData> sendChat(@Body ClaudeChatRequest body);
}
