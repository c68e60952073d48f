/*
 * A Retrofit interface of GET endpoints. Each path is relative to the base URL given to
 * RetrofitClientInstance, and Gson turns each body into the declared type. The two getLiveMatches
 * overloads differ only in parameters: one reads currentmatches.json as a list, and the other
 * calls api.php with action and id query values. Nothing is sent until the returned Call is
 * executed or enqueued.
 */
package com.aldevan.livecricket.thoptv.retrofit;

import com.aldevan.livecricket.thoptv.models.Player;
import com.aldevan.livecricket.thoptv.models.ScoreCard;
import com.aldevan.livecricket.thoptv.models.currentMatch.CurrentMatch;
import com.aldevan.livecricket.thoptv.models.matchDetail.MatchDetail;
import com.aldevan.livecricket.thoptv.models.matchlist.Matchlist;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GetDataService {

    @GET("currentmatches.json")
    Call<List<CurrentMatch>> getLiveMatches();

    @GET("api.php")
    Call<Matchlist> getLiveMatches(@Query("action") String action, @Query("id") String id);

    @GET("match/{dataPath}/commentary.json")
    Call<MatchDetail> apiGetMatchDetail(@Path("dataPath") String dataPath);

    @GET("match/{dataPath}/scorecard.json")
    Call<ScoreCard> apiGetMatchScoreCard(@Path("dataPath") String dataPath);

    @GET("{seriesId}/squads/{teamId}.json")
    Call<List<Player>> apiGetSquad(@Path("seriesId") String seriesId, @Path("teamId") String teamId);
}
