/*
 * Maps a request key such as "user/login" or "orders" to a fixed JSON response text through one
 * static method built around a single string switch. Each recognised key selects a literal whose
 * envelope carries code 200 and info "成功" (success). Most keys also add a data member holding an
 * object, an array, a paged wrapper with pageNum, pageSize and list, or null. There are no fields
 * and no shared state, so calls need no order and the same key always yields the same text. Keys
 * that match no case yield an empty string.
 */
package com.symetec.silkroad.util;

/**
 * Declares no fields and no constructor of its own, and its only method is static, so callers
 * reach it through the class name and never need an instance.
 */
public class MockDataFactory {

    /**
     * Chooses the response by exact, case-sensitive comparison of api against the case labels. A
     * Java string switch compares by hashCode and then equals, so "User/login", a leading slash or
     * trailing whitespace all miss and fall to the default. Passing null throws
     * NullPointerException at the switch because the selector is dereferenced. The result is never
     * null: every branch, including the default, assigns a literal before its break.
     */
    public static String getMockData(String api) {
        // Starts as null, but every path through the switch overwrites it before the return. A new
        // case added without an assignment would let this null reach callers, who nowhere else
        // receive null from this method.
        String data=null;
        // The labels are literal request keys. Exactly one begins with "api/", and the rest are
        // bare paths or single words. A caller must pass the key exactly as it is spelled here,
        // not a full URL or a path that includes a host or a leading slash.
        switch (api){
            case "user/login":
                // The data object holds a single tokenValue string. The user case near the end
                // repeats this same literal in its token member, so a flow that reads the login
                // result and then the profile sees matching token text.
                data="{\"code\":200,\"info\":\"成功\",\"data\":{\"tokenValue\":\"dfasldfhllngasdogiasdiooi\"}}";
                // Every case ends in break. Without it, Java would fall through and the next
                // case's assignment would overwrite data, so this key would return the sendCode
                // payload instead of the login payload.
                break;
            case "user/sendCode":
                // The data object holds a short code string and an expire string, both fixed.
                // Repeated calls return the same code and the same expiry no matter when they run.
                data="{\"code\":200,\"info\":\"成功\",\"data\":{\"code\":\"1523\",\"expire\":\"2017-02-24 10:30:20\"}}";
                // Because expire is a fixed absolute timestamp string rather than a value computed
                // from the clock, any client comparison of it against the current time gives the
                // same outcome on every run.
                break;

            // The only label carrying the "api/" prefix. A caller that strips the prefix, or sends
            // it for other keys, lands in the default branch and gets an empty string.
            case "api/article/articles"://文章列表
                // Assembles one compact JSON text from concatenated literals: a paged wrapper with
                // numeric pageNum 1 and pageSize 10 around a list of five articles. Each article
                // nests a user object with id, nickname and avatarUrl, followed by praiseCount,
                // commentCount and collectCount as quoted strings and the booleans isPraise and
                // isCollection. Every operand of the + chain is a string literal, so the whole
                // expression is a compile-time constant and no string building runs when the
                // method is called.
                data="{\"code\":200," +
                        "\"info\":\"成功\"," +
                        "\"data\":{" +
                        "\"pageNum\":1," +
                        "\"pageSize\":10," +
                        "\"list\":[" +
                            "{" +
                                "\"user\":{" +
                                    "\"id\":\"1001\"," +
                                    "\"nickname\":\"小花猫\"," +
                                    "\"avatarUrl\":\"http://192.168.3.80:8080/fileserver/h/1.jpg\"" +
                                "}," +
                                "\"id\":\"1001\"," +
                                "\"title\":\"碑林，镌刻了西安\"," +
                                "\"content\":\"一方方饱经沧桑的石刻吸引着海内外不同的人来到它们身边，人们感受中国传统文化的博大精深...\"," +
                                "\"picUrl\":\"http://192.168.3.80:8080/fileserver/rw/rnews1@2x.jpg\"," +
                                "\"tag\":\"文化\"," +
                                "\"time\":\"9小时前\"," +
                                "\"location\":\"西安\"," +
                                "\"praiseCount\":\"19\"," +
                                "\"commentCount\":\"2\"," +
                                "\"collectCount\":\"2\"," +
                                "\"isPraise\":false," +
                                "\"isCollection\":false," +
                                "\"topicType\":\"1\"" +
                            "}," +
                            "{" +
                                "\"user\":{" +
                                    "\"id\":\"1001\"," +
                                    "\"nickname\":\"小花猫\"," +
                                    "\"avatarUrl\":\"http://192.168.3.80:8080/fileserver/h/2.jpg\"" +
                                "}," +
                                "\"id\":\"1001\"," +
                                "\"content\":\"一方方饱经沧桑的石刻吸引着海内外不同的人来到它们身边，人们感受中国传统文化的博大精深...\"," +
                                "\"picUrl\":\"http://192.168.3.80:8080/fileserver/rw/rnews1@2x.jpg\"," +
                                "\"tag\":\"视频\"," +
                                "\"time\":\"7小时前\"," +
                                "\"location\":\"北京\"," +
                                "\"praiseCount\":\"49\"," +
                                "\"commentCount\":\"123\"," +
                                "\"collectCount\":\"45\"," +
                                "\"isPraise\":false," +
                                "\"isCollection\":false," +
                                "\"topicType\":\"2\"" +
                            "}," +
                            "{" +
                                "\"user\":{" +
                                    "\"id\":\"1001\"," +
                                    "\"nickname\":\"小花猫\"," +
                                    "\"avatarUrl\":\"http://192.168.3.80:8080/fileserver/h/3.jpg\"" +
                                "}," +
                                "\"id\":\"1001\"," +
                                "\"title\":\"上海，你好！\"," +
                                "\"content\":\"生煎馒头是一种汉族文化的传统小吃，上海简称为“生煎”，同时因面皮以不发酵的方法制作，生煎馒头故而得名...\"," +
                                "\"picUrl\":\"http://192.168.3.80:8080/fileserver/rw/rnews5@2x.jpg\"," +
                                "\"tag\":\"旅游\"," +
                                "\"time\":\"3小时前\"," +
                                "\"location\":\"上海\"," +
                                "\"praiseCount\":\"193\"," +
                                "\"commentCount\":\"45\"," +
                                "\"collectCount\":\"12\"," +
                                "\"isPraise\":true," +
                                "\"isCollection\":false," +
                                "\"topicType\":\"1\"" +
                            "}," +
                            "{" +
                                "\"user\":{" +
                                    "\"id\":\"1001\"," +
                                    "\"nickname\":\"小花猫\"," +
                                    "\"avatarUrl\":\"http://192.168.3.80:8080/fileserver/h/4.jpg\"" +
                                "}," +
                                "\"id\":\"1001\"," +
                                "\"title\":\"和父亲走过的路\"," +
                                "\"content\":\"有一种记忆可以很久，有一种思念可以很长，有一双手那手心的舒适和温暖，让我一生无法忘怀。\"," +
                                "\"picUrl\":\"http://192.168.3.80:8080/fileserver/rw/rnews4@2x.jpg\"," +
                                "\"tag\":\"视频\"," +
                                "\"time\":\"9小时前\"," +
                                "\"location\":\"西安\"," +
                                "\"praiseCount\":\"19\"," +
                                "\"commentCount\":\"2\"," +
                                "\"collectCount\":\"2\"," +
                                "\"isPraise\":false," +
                                "\"isCollection\":false," +
                                "\"topicType\":\"1\"" +
                            "}," +
                            "{"+
                                "\"user\":{" +
                                    "\"id\":\"1001\"," +
                                    "\"nickname\":\"赵振川\"," +
                                    "\"avatarUrl\":\"http://192.168.3.80:8080/fileserver/h/5.jpg\"" +
                                "}," +
                                "\"id\":\"1001\"," +
                                "\"content\":\"一方方饱经沧桑的石刻吸引着海内外不同的人来到它们身边，人...\"," +
                                "\"picUrl\":[" +
                                    "\"http://192.168.3.80:8080/fileserver/rw/rnews3@3x.jpg\"," +
                                    "\"http://192.168.3.80:8080/fileserver/rw/rnew2@3x.jpg\"" +
                                "]," +
                                "\"tag\":\"文化\"," +
                                "\"time\":\"9小时前\"," +
                                "\"location\":\"西安\"," +
                                "\"praiseCount\":\"19\"," +
                                "\"commentCount\":\"2\"," +
                                "\"collectCount\":\"2\"," +
                                "\"isPraise\":false," +
                                "\"isCollection\":false," +
                                "\"topicType\":\"3\"" +
                            "}" +
                        "]}}";
                // In the list just built, picUrl is a single string in the entries whose topicType
                // is "1" or "2". In the one whose topicType is "3", it is an array of two strings.
                // The second and fifth entries have no title member. A reader that maps picUrl to
                // one fixed type therefore has to branch on topicType or on the JSON token it
                // meets.
                break;
            // This key has no "api/" prefix, yet it returns the same paged article shape as the
            // article list above. The two labels are separate keys, not alternative spellings of
            // one request.
            case "article/hot":
                // Unlike the other literals, this one embeds \n line breaks and space indentation
                // inside the strings themselves. JSON treats these as insignificant whitespace, so
                // a parser reads the same structure as a compact form would give. Code that
                // compares text length or bytes against another payload will still see a
                // difference.
                data="{\n" +
                        "    \"code\": 200,\n" +
                        "    \"info\": \"成功\",\n" +
                        "    \"data\": {\n" +
                        "        \"pageNum\": 1,\n" +
                        "        \"pageSize\": 10,\n" +
                        "        \"list\": [\n" +
                        "            {\n" +
                        "                \"user\": {\n" +
                        "                    \"id\": \"1001\",\n" +
                        "                    \"nickname\": \"小花猫\",\n" +
                        "                    \"avatarUrl\": \"http://192.168.3.80:8080/fileserver/rw/rnews1@2x.jpg\"\n" +
                        "                },\n" +
                        "                \"id\": \"1001\",\n" +
                        "                \"title\": \"碑林，镌刻了西安\",\n" +
                        "                \"content\": \"一方方饱经沧桑的石刻吸引着海内外不同的人来到它们身边，人们感受中国传统文化的博大精深…\",\n" +
                        "                \"picUrl\": \"http://192.168.3.80:8080/fileserver/rw/rnews1@2x.jpg\",\n" +
                        "                \"tag\": \"文化\",\n" +
                        "                \"time\": \"9小时前\",\n" +
                        "                \"location\": \"西安\",\n" +
                        "                \"praiseCount\": \"19\",\n" +
                        "                \"commentCount\": \"2\",\n" +
                        "                \"collectCount\": \"2\",\n" +
                        "                \"isPraise\": false,\n" +
                        "                \"isCollection\": false,\n" +
                        "                \"topicType\": \"1\"\n" +
                        "            },\n" +
                        "            {\n" +
                        "                \"user\": {\n" +
                        "                    \"id\": \"1001\",\n" +
                        "                    \"nickname\": \"小花猫\",\n" +
                        "                    \"avatarUrl\": \"http://www.qqtouxiang.com/d/file/qinglv/20170212/f3dfc9fc4e5b5e51a809ce9e8ed9fe08.jpg\"\n" +
                        "                },\n" +
                        "                \"id\": \"1001\",\n" +
                        "                \"content\": \"西安打造“用不关门”的博物馆不只存在于人们的想象中，在互联网时代，在互联网时代，站在“云端”参观博物馆实现了人们的这个愿望。\",\n" +
                        "                \"picUrl\": \"http://placehold.it/400x300?text=资讯\",\n" +
                        "                \"tag\": \"文化\",\n" +
                        "                \"time\": \"9小时前\",\n" +
                        "                \"location\": \"西安\",\n" +
                        "                \"praiseCount\": \"19\",\n" +
                        "                \"commentCount\": \"2\",\n" +
                        "                \"collectCount\": \"2\",\n" +
                        "                \"isPraise\": false,\n" +
                        "                \"isCollection\": false,\n" +
                        "                \"topicType\": \"1\"\n" +
                        "            },\n" +
                        "            {\n" +
                        "                \"user\": {\n" +
                        "                    \"id\": \"1001\",\n" +
                        "                    \"nickname\": \"小明\",\n" +
                        "                    \"avatarUrl\": \"http://www.qqtouxiang.com/d/file/qinglv/20170212/f3dfc9fc4e5b5e51a809ce9e8ed9fe08.jpg\"\n" +
                        "                },\n" +
                        "                \"id\": \"1001\",\n" +
                        "                \"title\": \"用互联网思维打造永不关门的博物馆\",\n" +
                        "                \"content\": \"一方方饱经沧桑的石刻吸引着海内外不同的人来到它们身边，人...\",\n" +
                        "                \"picUrl\": [\n" +
                        "                    \"http://192.168.3.80:8080/fileserver/rw/rnews3@3x.jpg\",\n" +
                        "                    \"http://192.168.3.80:8080/fileserver/rw/rnew2@3x.jpg\"\n" +
                        "                ],\n" +
                        "                \"tag\": \"文化\",\n" +
                        "                \"time\": \"9小时前\",\n" +
                        "                \"location\": \"西安\",\n" +
                        "                \"praiseCount\": \"19\",\n" +
                        "                \"commentCount\": \"2\",\n" +
                        "                \"collectCount\": \"2\",\n" +
                        "                \"isPraise\": false,\n" +
                        "                \"isCollection\": false,\n" +
                        "                \"topicType\": \"3\"\n" +
                        "            }\n" +
                        "        ]\n" +
                        "    }\n" +
                        "}";
                // The hot list holds three entries under pageNum 1 and pageSize 10. As in the
                // article list, the second entry has no title, and the third switches picUrl to a
                // two-element array and sets topicType "3". A reader shared between the two keys
                // handles both with the same branching.
                break;
            // The only label that starts with a capital letter. Matching is case-sensitive, so
            // "openCities" or "opencities" does not reach this branch and returns an empty string.
            case "OpenCities":
                // Here data is a bare array, not a paged wrapper. It holds four objects, each with
                // only an id ("1001" to "1004") and a city name. A reader should take data itself
                // as the list rather than look for a list member inside it.
                data="{\"code\":200," +
                        "\"info\":\"成功\"," +
                        "\"data\":[" +
                            "{" +
                                "\"id\":\"1001\"," +
                                "\"city\":\"西安\"" +
                            "}," +
                            "{" +
                                "\"id\":\"1002\"," +
                                "\"city\":\"宝鸡\"" +
                            "}," +
                            "{" +
                                "\"id\":\"1003\"," +
                                "\"city\":\"渭南\"" +
                            "}," +
                            "{" +
                                "\"id\":\"1004\"," +
                                "\"city\":\"广州\"" +
                            "}" +
                        "]}";
                // The city ids are quoted strings. Sorting them as text or as numbers gives the
                // same order here only because all four ids have the same number of digits.
                break;
            case "celebrityHall"://名人堂
                // Returns data as a plain array of six people rather than a paged object. Each
                // entry has id, nickname, avatarUrl, organization, intro and classify strings,
                // plus a tags array of two objects whose members are id and name. The first entry
                // has id "1001" and the other five share "1002", so code that indexes these
                // entries by id keeps only two distinct keys.
                data="{\"code\":200," +
                        "\"info\":\"成功\"," +
                        "\"data\":[" +
                            "{" +
                            "\"id\":\"1001\"," +
                            "\"nickname\":\"名人名1\"," +
                            "\"avatarUrl\":" +
                            "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                            "\"organization\":\"所属机构\"," +
                            "\"intro\":\"名人简介\"," +
                            "\"classify\":\"工美\"," +
                            "\"tags\":[" +
                                "{" +
                                "\"id\":\"9001\"," +
                                "\"name\":\"标签名称1\"" +
                                "}," +
                                "{\"id\":\"9002\"," +
                                "\"name\":\"标签名称2\"" +
                                "}" +
                            "]" +
                            "}," +
                            "{" +
                                "\"id\":\"1002\"," +
                                "\"nickname\":\"名人名2\"," +
                                "\"avatarUrl\":" +
                                "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                "\"organization\":\"所属机构\"," +
                                "\"intro\":\"名人简介\"," +
                                "\"classify\":\"工美\"," +
                                "\"tags\":[" +
                                    "{" +
                                    "\"id\":\"9001\"," +
                                    "\"name\":\"标签名称1\"" +
                                    "}," +
                                    "{\"id\":\"9002\"," +
                                    "\"name\":\"标签名称2\"" +
                                    "}" +
                                "]" +
                            "}," +
                            "{" +
                                "\"id\":\"1002\"," +
                                "\"nickname\":\"名人名3\"," +
                                "\"avatarUrl\":" +
                                "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                "\"organization\":\"所属机构\"," +
                                "\"intro\":\"名人简介\"," +
                                "\"classify\":\"工美\"," +
                                "\"tags\":[" +
                                    "{" +
                                    "\"id\":\"9001\"," +
                                    "\"name\":\"标签名称1\"" +
                                    "}," +
                                    "{\"id\":\"9002\"," +
                                    "\"name\":\"标签名称2\"" +
                                    "}" +
                                "]" +
                            "}," +
                            "{" +
                                "\"id\":\"1002\"," +
                                "\"nickname\":\"名人名4\"," +
                                "\"avatarUrl\":" +
                                "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                "\"organization\":\"所属机构\"," +
                                "\"intro\":\"名人简介\"," +
                                "\"classify\":\"工美\"," +
                                "\"tags\":[" +
                                    "{" +
                                    "\"id\":\"9001\"," +
                                    "\"name\":\"标签名称1\"" +
                                    "}," +
                                    "{\"id\":\"9002\"," +
                                    "\"name\":\"标签名称2\"" +
                                    "}" +
                                "]" +
                            "}," +
                            "{" +
                                "\"id\":\"1002\"," +
                                "\"nickname\":\"名人名5\"," +
                                "\"avatarUrl\":" +
                                "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                "\"organization\":\"所属机构\"," +
                                "\"intro\":\"名人简介\"," +
                                "\"classify\":\"工美\"," +
                                "\"tags\":[" +
                                    "{" +
                                    "\"id\":\"9001\"," +
                                    "\"name\":\"标签名称1\"" +
                                    "}," +
                                    "{\"id\":\"9002\"," +
                                    "\"name\":\"标签名称2\"" +
                                    "}" +
                                "]" +
                            "}," +
                            "{" +
                                "\"id\":\"1002\"," +
                                "\"nickname\":\"名人名6\"," +
                                "\"avatarUrl\":" +
                                "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                "\"organization\":\"所属机构\"," +
                                "\"intro\":\"名人简介\"," +
                                "\"classify\":\"工美\"," +
                                "\"tags\":[" +
                                    "{" +
                                    "\"id\":\"9001\"," +
                                    "\"name\":\"标签名称1\"" +
                                    "}," +
                                    "{\"id\":\"9002\"," +
                                    "\"name\":\"标签名称2\"" +
                                    "}" +
                                "]" +
                            "}" +
                        "]}";
                // All six entries repeat the same avatarUrl, organization, intro and classify text
                // and the same two tag objects ("9001" and "9002"). Only the nickname, numbered 1
                // to 6, tells them apart.
                break;
            case "celebrityStar"://名人馆
                // Uses the same per-entry shape as the hall payload, including tags with id and
                // name. It holds four entries with nicknames numbered 1 to 4 instead of six. The
                // first id is "1001" and the remaining three are "1002", so the id-collapse noted
                // for the hall applies here as well.
                data="{\"code\":200," +
                        "\"info\":\"成功\"," +
                        "\"data\":[" +
                            "{" +
                                "\"id\":\"1001\"," +
                                "\"nickname\":\"名人名1\"," +
                                "\"avatarUrl\":" +
                                "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                "\"organization\":\"所属机构\"," +
                                "\"intro\":\"名人简介\"," +
                                "\"classify\":\"工美\"," +
                                "\"tags\":[" +
                                    "{" +
                                    "\"id\":\"9001\"," +
                                    "\"name\":\"标签名称1\"" +
                                    "}," +
                                    "{" +
                                    "\"id\":\"9002\"," +
                                    "\"name\":\"标签名称2\"" +
                                    "}" +
                                "]" +
                            "}," +
                            "{" +
                                "\"id\":\"1002\"," +
                                "\"nickname\":\"名人名2\"," +
                                "\"avatarUrl\":" +
                                "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                "\"organization\":\"所属机构\"," +
                                "\"intro\":\"名人简介\"," +
                                "\"classify\":\"工美\"," +
                                "\"tags\":[" +
                                    "{" +
                                    "\"id\":\"9001\"," +
                                    "\"name\":\"标签名称1\"" +
                                    "}," +
                                    "{" +
                                    "\"id\":\"9002\"," +
                                    "\"name\":\"标签名称2\"" +
                                    "}" +
                                "]" +
                            "}," +
                            "{" +
                                "\"id\":\"1002\"," +
                                "\"nickname\":\"名人名3\"," +
                                "\"avatarUrl\":" +
                                "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                "\"organization\":\"所属机构\"," +
                                "\"intro\":\"名人简介\"," +
                                "\"classify\":\"工美\"," +
                                "\"tags\":[" +
                                    "{" +
                                    "\"id\":\"9001\"," +
                                    "\"name\":\"标签名称1\"" +
                                    "}," +
                                    "{" +
                                    "\"id\":\"9002\"," +
                                    "\"name\":\"标签名称2\"" +
                                    "}" +
                                "]" +
                            "}," +
                            "{" +
                                "\"id\":\"1002\"," +
                                "\"nickname\":\"名人名4\"," +
                                "\"avatarUrl\":" +
                                "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                "\"organization\":\"所属机构\"," +
                                "\"intro\":\"名人简介\"," +
                                "\"classify\":\"工美\"," +
                                "\"tags\":[" +
                                    "{" +
                                    "\"id\":\"9001\"," +
                                    "\"name\":\"标签名称1\"" +
                                    "}," +
                                    "{" +
                                    "\"id\":\"9002\"," +
                                    "\"name\":\"标签名称2\"" +
                                    "}" +
                                "]" +
                            "}" +
                        "]}";
                // As in every celebrity payload, each tag object carries its own id. A reader can
                // therefore match tags across people by id ("9001", "9002") rather than by their
                // display text.
                break;
            case "celebrityHall/list":
                // Wraps the person entries in a paged object whose pageNum and pageSize are the
                // quoted strings "1" and "10", not bare numbers as in the article lists. A typed
                // reader that shares one page model across keys must accept both forms for these
                // two members.
                data="{\"code\":200," +
                        "\"info\":\"成功\"," +
                        "\"data\":{" +
                            "\"pageNum\":\"1\"," +
                            "\"pageSize\":\"10\"," +
                            "\"list\":[" +
                                "{" +
                                    "\"id\":\"1001\"," +
                                    "\"nickname\":\"名人名1\"," +
                                    "\"avatarUrl\":" +
                                    "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                    "\"organization\":\"所属机构\"," +
                                    "\"intro\":\"名人简介\"," +
                                    "\"classify\":\"工美\"," +
                                    "\"tags\":[" +
                                        "{" +
                                            "\"id\":\"9001\"," +
                                            "\"nickname\":\"标签名称1\"},{" +
                                            "\"id\":\"9002\"," +
                                            "\"nickname\":\"标签名称2\"" +
                                        "}" +
                                    "]" +
                                "}," +
                                "{" +
                                    "\"id\":\"1002\"," +
                                    "\"nickname\":\"名人名2\"," +
                                    "\"avatarUrl\":" +
                                    "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                    "\"organization\":\"所属机构\"," +
                                    "\"intro\":\"名人简介\"," +
                                    "\"classify\":\"工美\"," +
                                    "\"tag\":[{" +
                                            "\"id\":\"9001\"," +
                                            "\"nickname\":\"标签名称1\"" +
                                        "},{" +
                                            "\"id\":\"9002\"," +
                                            "\"nickname\":\"标签名称2\"" +
                                        "}" +
                                "]" +
                                "}," +
                                "{" +
                                    "\"id\":\"1002\"," +
                                    "\"nickname\":\"名人名3\"," +
                                    "\"avatarUrl\":" +
                                    "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                    "\"organization\":\"所属机构\"," +
                                    "\"intro\":\"名人简介\"," +
                                    "\"classify\":\"工美\"," +
                                    "\"tag\":[{" +
                                            "\"id\":\"9001\"," +
                                            "\"nickname\":\"标签名称1\"" +
                                        "},{" +
                                            "\"id\":\"9002\"," +
                                            "\"nickname\":\"标签名称2\"" +
                                        "}" +
                                    "]" +
                                "}," +
                                "{" +
                                    "\"id\":\"1002\"," +
                                    "\"nickname\":\"名人名4\"," +
                                    "\"avatarUrl\":" +
                                    "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                    "\"organization\":\"所属机构\"," +
                                    "\"intro\":\"名人简介\"," +
                                    "\"classify\":\"工美\"," +
                                    "\"tag\":[{" +
                                            "\"id\":\"9001\"," +
                                            "\"nickname\":\"标签名称1\"" +
                                        "},{" +
                                            "\"id\":\"9002\"," +
                                            "\"nickname\":\"标签名称2\"" +
                                        "}" +
                                    "]" +
                                "}," +
                                "{" +
                                    "\"id\":\"1002\"," +
                                    "\"nickname\":\"名人名4\"," +
                                    "\"avatarUrl\":" +
                                    "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                    "\"organization\":\"所属机构\"," +
                                    "\"intro\":\"名人简介\"," +
                                    "\"classify\":\"工美\"," +
                                    "\"tag\":[{" +
                                            "\"id\":\"9001\"," +
                                            "\"nickname\":\"标签名称1\"" +
                                        "},{" +
                                            "\"id\":\"9002\"," +
                                            "\"nickname\":\"标签名称2\"" +
                                        "}" +
                                    "]" +
                                "}," +
                                "{" +
                                    "\"id\":\"1002\"," +
                                    "\"nickname\":\"名人名4\"," +
                                    "\"avatarUrl\":" +
                                    "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                    "\"organization\":\"所属机构\"," +
                                    "\"intro\":\"名人简介\"," +
                                    "\"classify\":\"工美\"," +
                                    "\"tag\":[{" +
                                            "\"id\":\"9001\"," +
                                            "\"nickname\":\"标签名称1\"" +
                                        "},{" +
                                            "\"id\":\"9002\"," +
                                            "\"nickname\":\"标签名称2\"" +
                                        "}" +
                                    "]" +
                                "}," +
                                "{" +
                                    "\"id\":\"1002\"," +
                                    "\"nickname\":\"名人名4\"," +
                                    "\"avatarUrl\":" +
                                    "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                    "\"organization\":\"所属机构\"," +
                                    "\"intro\":\"名人简介\"," +
                                    "\"classify\":\"工美\"," +
                                    "\"tag\":[{" +
                                            "\"id\":\"9001\"," +
                                            "\"nickname\":\"标签名称1\"" +
                                        "},{" +
                                            "\"id\":\"9002\"," +
                                            "\"nickname\":\"标签名称2\"" +
                                        "}" +
                                    "]" +
                                "}," +
                                "{" +
                                    "\"id\":\"1002\"," +
                                    "\"nickname\":\"名人名4\"," +
                                    "\"avatarUrl\":" +
                                    "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                    "\"organization\":\"所属机构\"," +
                                    "\"intro\":\"名人简介\"," +
                                    "\"classify\":\"工美\"," +
                                    "\"tag\":[{" +
                                            "\"id\":\"9001\"," +
                                            "\"nickname\":\"标签名称1\"" +
                                        "},{" +
                                            "\"id\":\"9002\"," +
                                            "\"nickname\":\"标签名称2\"" +
                                        "}" +
                                    "]" +
                                "}," +
                                "{" +
                                    "\"id\":\"1002\"," +
                                    "\"nickname\":\"名人名4\"," +
                                    "\"avatarUrl\":" +
                                    "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                    "\"organization\":\"所属机构\"," +
                                    "\"intro\":\"名人简介\"," +
                                    "\"classify\":\"工美\"," +
                                    "\"tag\":[{" +
                                            "\"id\":\"9001\"," +
                                            "\"nickname\":\"标签名称1\"" +
                                        "},{" +
                                            "\"id\":\"9002\"," +
                                            "\"nickname\":\"标签名称2\"" +
                                        "}" +
                                    "]" +
                                "}," +
                                "{" +
                                    "\"id\":\"1002\"," +
                                    "\"nickname\":\"名人名4\"," +
                                    "\"avatarUrl\":" +
                                    "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                    "\"organization\":\"所属机构\"," +
                                    "\"intro\":\"名人简介\"," +
                                    "\"classify\":\"工美\"," +
                                    "\"tag\":[{" +
                                            "\"id\":\"9001\"," +
                                            "\"nickname\":\"标签名称1\"" +
                                        "},{" +
                                            "\"id\":\"9002\"," +
                                            "\"nickname\":\"标签名称2\"" +
                                        "}" +
                                    "]" +
                                "}" +
                            "]" +
                        "}" +
                    "}";
                // The list just built holds ten entries, matching the "10" given as pageSize. The
                // first has id "1001" and the other nine "1002". The nickname numbered 4 appears
                // on the last seven entries, so a display keyed by nickname would also collapse
                // them.
                break;
            case "celebrityStar/list":
                // Follows the same paged layout as the hall list: string pageNum and pageSize and
                // ten entries, the first with id "1001" and the rest with "1002". The uneven
                // indentation of the concatenated pieces lies outside the quoted literals, so it
                // has no effect on the resulting text.
                data="{\"code\":200," +
                        "\"info\":\"成功\"," +
                        "\"data\":{" +
                            "\"pageNum\":\"1\"," +
                            "\"pageSize\":\"10\"," +
                            "\"list\":[" +
                                "{" +
                                    "\"id\":\"1001\"," +
                                    "\"nickname\":\"名人名1\"," +
                                    "\"avatarUrl\":" +
                                        "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                    "\"organization\":\"所属机构\"," +
                                    "\"intro\":\"名人简介\"," +
                                    "\"classify\":\"工美\"," +
                                    "\"tags\":[" +
                                        "{" +
                                            "\"id\":\"9001\"," +
                                            "\"nickname\":\"标签名称1\"" +
                                        "}," +
                                        "{" +
                                            "\"id\":\"9002\"," +
                                            "\"nickname\":\"标签名称2\"" +
                                        "}" +
                                    "]" +
                                "}," +
                                "{" +
                                    "\"id\":\"1002\"," +
                                    "\"nickname\":\"名人名2\"," +
                                    "\"avatarUrl\":" +
                                    "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                    "\"organization\":\"所属机构\"," +
                                    "\"intro\":\"名人简介\"," +
                                    "\"classify\":\"工美\"," +
                                    "\"tag\":[" +
                                    "{" +
                                        "\"id\":\"9001\"," +
                                        "\"nickname\":\"标签名称1\"" +
                                    "},{" +
                                        "\"id\":\"9002\"," +
                                        "\"nickname\":\"标签名称2\"" +
                                    "}" +
                                    "]" +
                                "}," +
                                "{" +
                                    "\"id\":\"1002\"," +
                                    "\"nickname\":\"名人名3\"," +
                                        "\"avatarUrl\":" +
                                        "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                    "\"organization\":\"所属机构\"," +
                                    "\"intro\":\"名人简介\"," +
                                    "\"classify\":\"工美\"," +
                                    "\"tag\":[{" +
                                        "\"id\":\"9001\"," +
                                        "\"nickname\":\"标签名称1\"" +
                                    "},{" +
                                        "\"id\":\"9002\"," +
                                        "\"nickname\":\"标签名称2\"" +
                                    "}" +
                                    "]" +
                                "}," +
                                "{" +
                                "\"id\":\"1002\"," +
                                        "\"nickname\":\"名人名4\"," +
                                        "\"avatarUrl\":" +
                                        "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                        "\"organization\":\"所属机构\"," +
                                        "\"intro\":\"名人简介\"," +
                                        "\"classify\":\"工美\"," +
                                        "\"tag\":[{" +
                                        "\"id\":\"9001\"," +
                                            "\"nickname\":\"标签名称1\"" +
                                        "},{" +
                                            "\"id\":\"9002\"," +
                                            "\"nickname\":\"标签名称2\"" +
                                        "}" +
                                    "]" +
                                "}," +
                                "{" +
                                    "\"id\":\"1002\"," +
                                    "\"nickname\":\"名人名4\"," +
                                    "\"avatarUrl\":" +
                                    "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                    "\"organization\":\"所属机构\"," +
                                    "\"intro\":\"名人简介\"," +
                                    "\"classify\":\"工美\"," +
                                    "\"tag\":[{" +
                                        "\"id\":\"9001\"," +
                                        "\"nickname\":\"标签名称1\"" +
                                    "},{" +
                                        "\"id\":\"9002\"," +
                                        "\"nickname\":\"标签名称2\"" +
                                    "}" +
                                    "]" +
                                "}," +
                                "{" +
                                    "\"id\":\"1002\"," +
                                    "\"nickname\":\"名人名4\"," +
                                    "\"avatarUrl\":" +
                                    "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                    "\"organization\":\"所属机构\"," +
                                    "\"intro\":\"名人简介\"," +
                                    "\"classify\":\"工美\"," +
                                    "\"tag\":[{" +
                                        "\"id\":\"9001\"," +
                                        "\"nickname\":\"标签名称1\"" +
                                    "},{" +
                                        "\"id\":\"9002\"," +
                                        "\"nickname\":\"标签名称2\"" +
                                    "}" +
                                    "]" +
                                "}," +
                                "{" +
                                    "\"id\":\"1002\"," +
                                    "\"nickname\":\"名人名4\"," +
                                    "\"avatarUrl\":" +
                                    "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                    "\"organization\":\"所属机构\"," +
                                    "\"intro\":\"名人简介\"," +
                                    "\"classify\":\"工美\"," +
                                    "\"tag\":[{" +
                                        "\"id\":\"9001\"," +
                                        "\"nickname\":\"标签名称1\"" +
                                    "},{" +
                                        "\"id\":\"9002\"," +
                                        "\"nickname\":\"标签名称2\"" +
                                    "}" +
                                    "]" +
                                "}," +
                                "{" +
                                    "\"id\":\"1002\"," +
                                    "\"nickname\":\"名人名4\"," +
                                    "\"avatarUrl\":" +
                                    "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                    "\"organization\":\"所属机构\"," +
                                    "\"intro\":\"名人简介\"," +
                                    "\"classify\":\"工美\"," +
                                    "\"tag\":[{" +
                                        "\"id\":\"9001\"," +
                                        "\"nickname\":\"标签名称1\"" +
                                    "},{" +
                                        "\"id\":\"9002\"," +
                                        "\"nickname\":\"标签名称2\"" +
                                    "}" +
                                    "]" +
                                "}," +
                                "{" +
                                    "\"id\":\"1002\"," +
                                    "\"nickname\":\"名人名4\"," +
                                    "\"avatarUrl\":" +
                                    "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                    "\"organization\":\"所属机构\"," +
                                    "\"intro\":\"名人简介\"," +
                                    "\"classify\":\"工美\"," +
                                    "\"tag\":[{" +
                                        "\"id\":\"9001\"," +
                                        "\"nickname\":\"标签名称1\"" +
                                    "},{" +
                                        "\"id\":\"9002\"," +
                                        "\"nickname\":\"标签名称2\"" +
                                    "}" +
                                    "]" +
                                "}," +
                                "{" +
                                    "\"id\":\"1002\"," +
                                    "\"nickname\":\"名人名4\"," +
                                    "\"avatarUrl\":" +
                                    "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                    "\"organization\":\"所属机构\"," +
                                    "\"intro\":\"名人简介\"," +
                                    "\"classify\":\"工美\"," +
                                    "\"tag\":[{" +
                                        "\"id\":\"9001\"," +
                                        "\"nickname\":\"标签名称1\"" +
                                    "},{" +
                                        "\"id\":\"9002\"," +
                                        "\"nickname\":\"标签名称2\"" +
                                    "}" +
                                    "]" +
                                "}" +
                            "]" +
                        "}" +
                    "}";
                // Because each celebrity key has its own literal, changing a member name or value
                // in one of these payloads leaves the other celebrity keys untouched. The edit has
                // to be repeated wherever the same shape should change.
                break;
            case "celebrity/trends":
                // Returns a paged object with numeric pageNum 1 and pageSize 10 and five identical
                // entries. Each entry places id before its nested user and includes title, a
                // single picUrl string, content, tag, location, praiseCount, isPraise,
                // commentCount, isCollection and topicType "1". It has no collectCount member. Its
                // time is a full timestamp string rather than the relative text used in the
                // article lists.
                data="{\"code\":200," +
                        "\"info\":\"成功\"," +
                        "\"data\":{" +
                            "\"pageNum\":1," +
                            "\"pageSize\":10," +
                            "\"list\":[" +
                                "{" +
                                    "\"id\":\"1001\"," +
                                    "\"user\":{" +
                                        "\"id\":\"1001\"," +
                                        "\"nickname\":\"小明\"," +
                                        "\"avatarUrl\":\"http://www.qqtouxiang.com/d/file/qinglv/20170212/f3dfc9fc4e5b5e51a809ce9e8ed9fe08.jpg\"" +
                                    "}," +
                                    "\"title\":\"用互联网思维打造永不关门的博物馆\"," +
                                    "\"picUrl\":\"http://img05.tooopen.com/images/20150201/sl_109938035874.jpg\"," +
                                    "\"content\":\"西安打造“用不关门”的博物馆不只存在于人们的想象中，在互联网时代，在互联网时代，站在“云端”参观博物馆实现了人们的这个愿望。\"," +
                                    "\"tag\":\"文化\"," +
                                    "\"time\":\"2017-02-24 10:30:20\"," +
                                    "\"location\":\"西安\"," +
                                    "\"praiseCount\":\"19\"," +
                                    "\"isPraise\":false," +
                                    "\"commentCount\":\"2\"," +
                                    "\"isCollection\":false," +
                                    "\"topicType\":\"1\"" +
                                "}," +
                                "{" +
                                    "\"id\":\"1001\"," +
                                    "\"user\":{" +
                                        "\"id\":\"1001\"," +
                                        "\"nickname\":\"小明\"," +
                                        "\"avatarUrl\":\"http://www.qqtouxiang.com/d/file/qinglv/20170212/f3dfc9fc4e5b5e51a809ce9e8ed9fe08.jpg\"" +
                                    "}," +
                                    "\"title\":\"用互联网思维打造永不关门的博物馆\"," +
                                    "\"picUrl\":\"http://img05.tooopen.com/images/20150201/sl_109938035874.jpg\"," +
                                    "\"content\":\"西安打造“用不关门”的博物馆不只存在于人们的想象中，在互联网时代，在互联网时代，站在“云端”参观博物馆实现了人们的这个愿望。\"," +
                                    "\"tag\":\"文化\"," +
                                    "\"time\":\"2017-02-24 10:30:20\"," +
                                    "\"location\":\"西安\"," +
                                    "\"praiseCount\":\"19\"," +
                                    "\"isPraise\":false," +
                                    "\"commentCount\":\"2\"," +
                                    "\"isCollection\":false," +
                                    "\"topicType\":\"1\"" +
                                "}," +
                                "{" +
                                    "\"id\":\"1001\"," +
                                    "\"user\":{" +
                                        "\"id\":\"1001\"," +
                                        "\"nickname\":\"小明\"," +
                                        "\"avatarUrl\":\"http://www.qqtouxiang.com/d/file/qinglv/20170212/f3dfc9fc4e5b5e51a809ce9e8ed9fe08.jpg\"" +
                                    "}," +
                                    "\"title\":\"用互联网思维打造永不关门的博物馆\"," +
                                    "\"picUrl\":\"http://img05.tooopen.com/images/20150201/sl_109938035874.jpg\"," +
                                    "\"content\":\"西安打造“用不关门”的博物馆不只存在于人们的想象中，在互联网时代，在互联网时代，站在“云端”参观博物馆实现了人们的这个愿望。\"," +
                                    "\"tag\":\"文化\"," +
                                    "\"time\":\"2017-02-24 10:30:20\"," +
                                    "\"location\":\"西安\"," +
                                    "\"praiseCount\":\"19\"," +
                                    "\"isPraise\":false," +
                                    "\"commentCount\":\"2\"," +
                                    "\"isCollection\":false," +
                                    "\"topicType\":\"1\"" +
                                "}," +
                                "{" +
                                    "\"id\":\"1001\"," +
                                    "\"user\":{" +
                                        "\"id\":\"1001\"," +
                                        "\"nickname\":\"小明\"," +
                                        "\"avatarUrl\":\"http://www.qqtouxiang.com/d/file/qinglv/20170212/f3dfc9fc4e5b5e51a809ce9e8ed9fe08.jpg\"" +
                                    "}," +
                                    "\"title\":\"用互联网思维打造永不关门的博物馆\"," +
                                    "\"picUrl\":\"http://img05.tooopen.com/images/20150201/sl_109938035874.jpg\"," +
                                    "\"content\":\"西安打造“用不关门”的博物馆不只存在于人们的想象中，在互联网时代，在互联网时代，站在“云端”参观博物馆实现了人们的这个愿望。\"," +
                                    "\"tag\":\"文化\"," +
                                    "\"time\":\"2017-02-24 10:30:20\"," +
                                    "\"location\":\"西安\"," +
                                    "\"praiseCount\":\"19\"," +
                                    "\"isPraise\":false," +
                                    "\"commentCount\":\"2\"," +
                                    "\"isCollection\":false," +
                                    "\"topicType\":\"1\"" +
                                "}," +
                                "{" +
                                    "\"id\":\"1001\"," +
                                    "\"user\":{" +
                                        "\"id\":\"1001\"," +
                                        "\"nickname\":\"小明\"," +
                                        "\"avatarUrl\":\"http://www.qqtouxiang.com/d/file/qinglv/20170212/f3dfc9fc4e5b5e51a809ce9e8ed9fe08.jpg\"" +
                                    "}," +
                                    "\"title\":\"用互联网思维打造永不关门的博物馆\"," +
                                    "\"picUrl\":\"http://img05.tooopen.com/images/20150201/sl_109938035874.jpg\"," +
                                    "\"content\":\"西安打造“用不关门”的博物馆不只存在于人们的想象中，在互联网时代，在互联网时代，站在“云端”参观博物馆实现了人们的这个愿望。\"," +
                                    "\"tag\":\"文化\"," +
                                    "\"time\":\"2017-02-24 10:30:20\"," +
                                    "\"location\":\"西安\"," +
                                    "\"praiseCount\":\"19\"," +
                                    "\"isPraise\":false," +
                                    "\"commentCount\":\"2\"," +
                                    "\"isCollection\":false," +
                                    "\"topicType\":\"1\"" +
                                "}" +
                            "]" +
                        "}" +
                    "}";
                // All five trend entries share id "1001" and identical text. A consumer that keys
                // rows by id sees one distinct entry, while one that works by position sees five.
                break;
            case "ad/banner":
                // Returns data as a bare array of three banner objects with ids "1001" to "1003".
                // Every banner has adType "1", idType "0", itemId "9001" and the same coverUrl.
                // Anything keyed by itemId or by cover resolves all three banners to the same
                // target.
                data="{" +
                        "\"code\":200," +
                        "\"info\":\"成功\"," +
                        "\"data\":[" +
                            "{\"id\":\"1001\",\"adType\":\"1\",\"idType\":\"0\",\"coverUrl\":\"http://p1.bqimg.com/4851/57f8cc47d298782d.png\",\"itemId\":\"9001\"}," +
                            "{\"id\":\"1002\",\"adType\":\"1\",\"idType\":\"0\",\"coverUrl\":\"http://p1.bqimg.com/4851/57f8cc47d298782d.png\",\"itemId\":\"9001\"}," +
                            "{\"id\":\"1003\",\"adType\":\"1\",\"idType\":\"0\",\"coverUrl\":\"http://p1.bqimg.com/4851/57f8cc47d298782d.png\",\"itemId\":\"9001\"}" +
                        "]" +
                    "}";
                break;
            case "store/goods/search"://搜索商品
                // Here data is a bare array of five goods objects, not a paged wrapper. Each has
                // id, name, coverUrl, and an imageDetails array of three url, width and height
                // objects, with width and height as the strings "300". It also has price "22900"
                // and discountPrice "12900" as strings, exemptionPostage as display text,
                // collection false and soldCount "11". The last member, inventory, is the bare
                // number 99. Among the goods shown in this file, only these entries carry
                // inventory.
                data="{\"code\":200," +
                        "\"info\":\"成功\"," +
                        "\"data\":[" +
                            "{\"id\":\"1001\"," +
                            "\"name\":\"艺术花瓶\"," +
                            "\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                            "\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}]," +
                            "\"price\":\"22900\"," +
                            "\"discountPrice\":\"12900\"," +
                            "\"exemptionPostage\":\"满99包邮\"," +
                            "\"collection\":false," +
                            "\"soldCount\":\"11\"," +
                            "\"inventory\":99}," +
                            "{\"id\":\"1001\"," +
                            "\"name\":\"艺术花瓶\"," +
                            "\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                            "\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}]," +
                            "\"price\":\"22900\"," +
                            "\"discountPrice\":\"12900\"," +
                            "\"exemptionPostage\":\"满99包邮\"," +
                            "\"collection\":false," +
                            "\"soldCount\":\"11\"," +
                            "\"inventory\":99}," +
                            "{\"id\":\"1001\"," +
                            "\"name\":\"艺术花瓶\"," +
                            "\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                            "\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}]," +
                            "\"price\":\"22900\"," +
                            "\"discountPrice\":\"12900\"," +
                            "\"exemptionPostage\":\"满99包邮\"," +
                            "\"collection\":false," +
                            "\"soldCount\":\"11\"," +
                            "\"inventory\":99}," +
                            "{\"id\":\"1001\"," +
                            "\"name\":\"艺术花瓶\"," +
                            "\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                            "\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}]," +
                            "\"price\":\"22900\"," +
                            "\"discountPrice\":\"12900\"," +
                            "\"exemptionPostage\":\"满99包邮\"," +
                            "\"collection\":false," +
                            "\"soldCount\":\"11\"," +
                            "\"inventory\":99}," +
                            "{\"id\":\"1001\"," +
                            "\"name\":\"艺术花瓶\"," +
                            "\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                            "\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}]," +
                            "\"price\":\"22900\"," +
                            "\"discountPrice\":\"12900\"," +
                            "\"exemptionPostage\":\"满99包邮\"," +
                            "\"collection\":false," +
                            "\"soldCount\":\"11\"," +
                            "\"inventory\":99}]" +
                    "}";
                // Because price, discountPrice and soldCount are quoted strings while inventory is
                // a number, a typed reader has to declare those members differently. Any
                // arithmetic, such as 22900 minus 12900 giving 10000, needs the strings parsed
                // first.
                break;
            case "store/goods/guess":
                // The data member is an array of three plain strings rather than objects, so each
                // element is read as text directly. No other case returns data as an array of bare
                // strings; elsewhere, string arrays occur only nested inside objects.
                data="{" +
                        "\"code\":200," +
                        "\"info\":\"成功\"," +
                        "\"data\":[" +
                            "\"鞋子\"," +
                            "\"帽子\"," +
                            "\"女朋友\"" +
                        "]}";
                break;
            case "store/gifts":
                // A paged wrapper with string pageNum "1" and pageSize "10" around six entries.
                // Each entry holds only an id ("1001" to "1006"), a name and a coverUrl. The same
                // six entries appear again under store/blocks, but there without any paging
                // members.
                data="{" +
                        "\"code\":200," +
                        "\"info\":\"成功\"," +
                        "\"data\":{" +
                            "\"pageNum\":\"1\"," +
                            "\"pageSize\":\"10\"," +
                            "\"list\":[" +
                                "{" +
                                    "\"id\":\"1001\"," +
                                    "\"name\":\"商品组名1\"," +
                                    "\"coverUrl\":" +
                                    "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"" +
                                "}," +
                                "{" +
                                    "\"id\":\"1002\"," +
                                    "\"name\":\"商品组名2\"," +
                                    "\"coverUrl\":" +
                                    "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"" +
                                "}," +
                                "{" +
                                    "\"id\":\"1003\"," +
                                    "\"name\":\"商品组名3\"," +
                                    "\"coverUrl\":" +
                                    "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"" +
                                "}," +
                                "{" +
                                    "\"id\":\"1004\"," +
                                    "\"name\":\"商品组名4\"," +
                                    "\"coverUrl\":" +
                                    "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"" +
                                "}," +
                                "{" +
                                    "\"id\":\"1005\"," +
                                    "\"name\":\"商品组名5\"," +
                                    "\"coverUrl\":" +
                                    "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"" +
                                "}," +
                                "{" +
                                    "\"id\":\"1006\"," +
                                    "\"name\":\"商品组名6\"," +
                                    "\"coverUrl\":" +
                                    "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"" +
                                "}" +
                            "]" +
                        "}" +
                    "}";
                break;
            case "store/blocks":
                // Carries the same six id, name and coverUrl objects as the gifts list, but data
                // is the array itself. A reader expecting data.list, as for gifts, finds no list
                // member here.
                data="{" +
                        "\"code\":200," +
                        "\"info\":\"成功\"," +
                        "\"data\":[" +
                            "{" +
                                "\"id\":\"1001\"," +
                                "\"name\":\"商品组名1\"," +
                                "\"coverUrl\":" +
                                "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"" +
                            "}," +
                            "{" +
                                "\"id\":\"1002\"," +
                                "\"name\":\"商品组名2\"," +
                                "\"coverUrl\":" +
                                "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"" +
                            "}," +
                            "{" +
                                "\"id\":\"1003\"," +
                                "\"name\":\"商品组名3\"," +
                                "\"coverUrl\":" +
                                "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"" +
                            "}," +
                            "{" +
                                "\"id\":\"1004\"," +
                                "\"name\":\"商品组名4\"," +
                                "\"coverUrl\":" +
                                "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"" +
                            "}," +
                            "{" +
                                "\"id\":\"1005\"," +
                                "\"name\":\"商品组名5\"," +
                                "\"coverUrl\":" +
                                "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"" +
                            "}," +
                            "{" +
                                "\"id\":\"1006\"," +
                                "\"name\":\"商品组名6\"," +
                                "\"coverUrl\":" +
                                "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"" +
                            "}" +
                        "]}";
                // Since gifts and blocks hold separate copies of the same six entries, an edit to
                // one of them does not reach the other key.
                break;
            case "store/boutique":
                // A paged wrapper with numeric pageNum 1 and pageSize 10 around three identical
                // goods objects. Each object has the members of a search result except inventory,
                // so a model shared between the two keys must treat inventory as optional.
                data="{" +
                        "\"code\":200," +
                        "\"info\":\"成功\"," +
                        "\"data\":{" +
                            "\"pageNum\":1," +
                            "\"pageSize\":10," +
                            "\"list\":[" +
                                "{\"id\":\"1001\"," +
                                "\"name\":\"艺术花瓶\"," +
                                "\"coverUrl\":" +
                                    "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                "\"imageDetails\":[" +
                                    "{" +
                                        "\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                        "\"width\":\"300\"," +
                                        "\"height\":\"300\"" +
                                    "}," +
                                    "{" +
                                        "\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                        "\"width\":\"300\"," +
                                        "\"height\":\"300\"" +
                                    "}," +
                                    "{" +
                                        "\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                        "\"width\":\"300\"," +
                                        "\"height\":\"300\"" +
                                    "}" +
                                "]," +
                                "\"price\":\"22900\"," +
                                "\"discountPrice\":\"12900\"," +
                                "\"exemptionPostage\":\"满99包邮\"," +
                                "\"collection\":false," +
                                "\"soldCount\":\"11\"}," +
                                "{\"id\":\"1001\"," +
                                "\"name\":\"艺术花瓶\"," +
                                "\"coverUrl\":" +
                                "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                "\"imageDetails\":[" +
                                    "{" +
                                        "\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                        "\"width\":\"300\"," +
                                        "\"height\":\"300\"" +
                                    "}," +
                                    "{" +
                                        "\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                        "\"width\":\"300\"," +
                                        "\"height\":\"300\"" +
                                    "}," +
                                    "{" +
                                        "\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                        "\"width\":\"300\"," +
                                        "\"height\":\"300\"" +
                                    "}" +
                                "]," +
                                "\"price\":\"22900\"," +
                                "\"discountPrice\":\"12900\"," +
                                "\"exemptionPostage\":\"满99包邮\"," +
                                "\"collection\":false," +
                                "\"soldCount\":\"11\"}," +
                                "{\"id\":\"1001\"," +
                                "\"name\":\"艺术花瓶\"," +
                                "\"coverUrl\":" +
                                "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                "\"imageDetails\":[" +
                                    "{" +
                                        "\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                        "\"width\":\"300\"," +
                                        "\"height\":\"300\"" +
                                    "}," +
                                    "{" +
                                        "\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                        "\"width\":\"300\"," +
                                        "\"height\":\"300\"" +
                                    "}," +
                                    "{" +
                                        "\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                        "\"width\":\"300\"," +
                                        "\"height\":\"300\"" +
                                    "}" +
                                "]," +
                                "\"price\":\"22900\"," +
                                "\"discountPrice\":\"12900\"," +
                                "\"exemptionPostage\":\"满99包邮\"," +
                                "\"collection\":false," +
                                "\"soldCount\":\"11\"}" +
                            "]" +
                        "}"+
                        "}";
                // The boutique list ends with two closing braces on separate pieces: one closes
                // data and the last closes the envelope. Removing either leaves the text
                // unbalanced, and parsing it would fail.
                break;
            case "store/galleries"://美术馆
                // Written as one unbroken literal, but structurally the same as the boutique
                // payload. It has a paged wrapper with numeric pageNum 1 and pageSize 10 and three
                // identical goods entries, each with imageDetails, price, discountPrice,
                // exemptionPostage, collection and soldCount.
                data="{\"code\":200,\"info\":\"成功\",\"data\":{\"pageNum\":1,\"pageSize\":10,\"list\":[{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"},{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"},{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"}]}}";
                break;
            case "shop/info":
                // Returns one shop object rather than a list: id, name, coverUrl, an introduceUrl
                // pointing at an image, and isCollection false. That flag is fixed, so requesting
                // shop/isCollection does not change what this key returns afterwards.
                data="{\"code\":200,\"info\":\"成功\",\"data\":{\"id\":\"1001\",\"name\":\"爱心小店\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"introduceUrl\":\"http://p1.bqimg.com/4851/57f8cc47d298782d.png\",\"isCollection\":false}}";
                break;
            case "shop/goods":
                // Returns a bare data array of twelve identical goods in a different shape from
                // the store lists. It uses picUrls, an array of two URL strings, instead of
                // imageDetails objects, and exemptionPostage is "99" rather than display text. The
                // entries also add integral, category, specification, color, weight, texture and
                // isInCarts.
                data="{\"code\":200,\"info\":\"成功\",\"data\":[" +
                        "{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"picUrls\":[\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"],\"price\":\"22900\",\"discountPrice\":\"12900\",\"integral\":\"50\",\"exemptionPostage\":\"99\",\"category\":\"花瓶\",\"specification\":\"盒装\",\"color\":\"白色\",\"weight\":\"2kg\",\"texture\":\"陶瓷\",\"collection\":false,\"isInCarts\":false}," +
                        "{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"picUrls\":[\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"],\"price\":\"22900\",\"discountPrice\":\"12900\",\"integral\":\"50\",\"exemptionPostage\":\"99\",\"category\":\"花瓶\",\"specification\":\"盒装\",\"color\":\"白色\",\"weight\":\"2kg\",\"texture\":\"陶瓷\",\"collection\":false,\"isInCarts\":false}," +
                        "{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"picUrls\":[\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"],\"price\":\"22900\",\"discountPrice\":\"12900\",\"integral\":\"50\",\"exemptionPostage\":\"99\",\"category\":\"花瓶\",\"specification\":\"盒装\",\"color\":\"白色\",\"weight\":\"2kg\",\"texture\":\"陶瓷\",\"collection\":false,\"isInCarts\":false}," +
                        "{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"picUrls\":[\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"],\"price\":\"22900\",\"discountPrice\":\"12900\",\"integral\":\"50\",\"exemptionPostage\":\"99\",\"category\":\"花瓶\",\"specification\":\"盒装\",\"color\":\"白色\",\"weight\":\"2kg\",\"texture\":\"陶瓷\",\"collection\":false,\"isInCarts\":false}," +
                        "{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"picUrls\":[\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"],\"price\":\"22900\",\"discountPrice\":\"12900\",\"integral\":\"50\",\"exemptionPostage\":\"99\",\"category\":\"花瓶\",\"specification\":\"盒装\",\"color\":\"白色\",\"weight\":\"2kg\",\"texture\":\"陶瓷\",\"collection\":false,\"isInCarts\":false}," +
                        "{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"picUrls\":[\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"],\"price\":\"22900\",\"discountPrice\":\"12900\",\"integral\":\"50\",\"exemptionPostage\":\"99\",\"category\":\"花瓶\",\"specification\":\"盒装\",\"color\":\"白色\",\"weight\":\"2kg\",\"texture\":\"陶瓷\",\"collection\":false,\"isInCarts\":false}," +
                        "{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"picUrls\":[\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"],\"price\":\"22900\",\"discountPrice\":\"12900\",\"integral\":\"50\",\"exemptionPostage\":\"99\",\"category\":\"花瓶\",\"specification\":\"盒装\",\"color\":\"白色\",\"weight\":\"2kg\",\"texture\":\"陶瓷\",\"collection\":false,\"isInCarts\":false}," +
                        "{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"picUrls\":[\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"],\"price\":\"22900\",\"discountPrice\":\"12900\",\"integral\":\"50\",\"exemptionPostage\":\"99\",\"category\":\"花瓶\",\"specification\":\"盒装\",\"color\":\"白色\",\"weight\":\"2kg\",\"texture\":\"陶瓷\",\"collection\":false,\"isInCarts\":false}," +
                        "{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"picUrls\":[\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"],\"price\":\"22900\",\"discountPrice\":\"12900\",\"integral\":\"50\",\"exemptionPostage\":\"99\",\"category\":\"花瓶\",\"specification\":\"盒装\",\"color\":\"白色\",\"weight\":\"2kg\",\"texture\":\"陶瓷\",\"collection\":false,\"isInCarts\":false}," +
                        "{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"picUrls\":[\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"],\"price\":\"22900\",\"discountPrice\":\"12900\",\"integral\":\"50\",\"exemptionPostage\":\"99\",\"category\":\"花瓶\",\"specification\":\"盒装\",\"color\":\"白色\",\"weight\":\"2kg\",\"texture\":\"陶瓷\",\"collection\":false,\"isInCarts\":false}," +
                        "{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"picUrls\":[\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"],\"price\":\"22900\",\"discountPrice\":\"12900\",\"integral\":\"50\",\"exemptionPostage\":\"99\",\"category\":\"花瓶\",\"specification\":\"盒装\",\"color\":\"白色\",\"weight\":\"2kg\",\"texture\":\"陶瓷\",\"collection\":false,\"isInCarts\":false}," +
                        "{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"picUrls\":[\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"],\"price\":\"22900\",\"discountPrice\":\"12900\",\"integral\":\"50\",\"exemptionPostage\":\"99\",\"category\":\"花瓶\",\"specification\":\"盒装\",\"color\":\"白色\",\"weight\":\"2kg\",\"texture\":\"陶瓷\",\"collection\":false,\"isInCarts\":false}" +
                        "]}";
                // Every entry in that array has id "1001". The isInCarts member stays false even
                // after goods/putInCarts is requested, because no case reads or writes shared
                // state.
                break;
            case "shop/isCollection":
                // Returns the envelope with data explicitly null. A caller that checks only code
                // sees success, while one that dereferences data must handle null. The
                // goods/putInCarts, address/del, carts/delGoods and carts/modifyCount keys use
                // this same null-data form.
                data="{\"code\":200,\"info\":\"成功\",\"data\":null}";
                break;
            case "store/list"://商城首页
                // A paged wrapper with numeric pageNum 1 and pageSize 10. The list holds twenty
                // goods entries, each identical to a boutique entry and carrying three
                // imageDetails objects, so a page here contains 60 image objects in total.
                data="{\"code\":200,\"info\":\"成功\",\"data\":{\"pageNum\":1,\"pageSize\":10,\"list\":[" +
                        "{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"}," +
                        "{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"}," +
                        "{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"}," +
                        "{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"}," +
                        "{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"}," +
                        "{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"}," +
                        "{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"}," +
                        "{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"}," +
                        "{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"}," +
                        "{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"}," +
                        "{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"}," +
                        "{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"}," +
                        "{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"}," +
                        "{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"}," +
                        "{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"}," +
                        "{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"}," +
                        "{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"}," +
                        "{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"}," +
                        "{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"}," +
                        "{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"}" +
                        "]}}";
                break;
            case "goods":
                // Returns a single goods object as data, with the same members as one store/list
                // entry and collection false. The goods/collection key returns this same object
                // with collection set to true.
                data="{\"code\":200,\"info\":\"成功\",\"data\":{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"}}";
                break;
            case "goods/detail/spec":
                // Returns an array of two specification groups, ids "2513" and "2514". Each group
                // has a name and a values array of two id and name options. The option ids run
                // from "1254" to "1257" across both groups, so each option id occurs once in this
                // payload.
                data="{\"code\":200,\"info\":\"成功\",\"data\":[{\"id\":\"2513\",\"name\":\"颜色\",\"values\":[{\"id\":\"1254\",\"name\":\"白色\"},{\"id\":\"1255\",\"name\":\"红色\"}]},{\"id\":\"2514\",\"name\":\"尺码\",\"values\":[{\"id\":\"1256\",\"name\":\"XL\"},{\"id\":\"1257\",\"name\":\"XXL\"}]}]}";
                break;
            case "goods/evaluates":
                // A paged wrapper with pageNum 1 and pageSize 5 and exactly five review entries,
                // filling the page. Each entry has a nested user, a content string and a time
                // string. Both the content and the user's nickname end in the entry's position
                // number, 1 to 5.
                data="{\"code\":200,\"info\":\"成功\",\"data\":{\"pageNum\":1,\"pageSize\":5,\"list\":[" +
                        "{\"id\":\"1001\",\"id\":\"152905\",\"user\":{\"id\":\"1234\",\"nickname\":\"奥特曼1\",\"avatarUrl\":\"https://gss0.baidu.com/-Po3dSag_xI4khGko9WTAnF6hhy/zhidao/pic/item/dcc451da81cb39dbf51ac417d1160924aa18309c.jpg\"},\"content\":\"花瓶很好看哦！赞一个。1\",\"time\":\"2017-02-24 10:30:20\"}," +
                        "{\"id\":\"1001\",\"id\":\"152905\",\"user\":{\"id\":\"1234\",\"nickname\":\"奥特曼2\",\"avatarUrl\":\"https://gss0.baidu.com/-Po3dSag_xI4khGko9WTAnF6hhy/zhidao/pic/item/dcc451da81cb39dbf51ac417d1160924aa18309c.jpg\"},\"content\":\"花瓶很好看哦！赞一个。2\",\"time\":\"2017-02-24 10:30:20\"}," +
                        "{\"id\":\"1001\",\"id\":\"152905\",\"user\":{\"id\":\"1234\",\"nickname\":\"奥特曼3\",\"avatarUrl\":\"https://gss0.baidu.com/-Po3dSag_xI4khGko9WTAnF6hhy/zhidao/pic/item/dcc451da81cb39dbf51ac417d1160924aa18309c.jpg\"},\"content\":\"花瓶很好看哦！赞一个。3\",\"time\":\"2017-02-24 10:30:20\"}," +
                        "{\"id\":\"1001\",\"id\":\"152905\",\"user\":{\"id\":\"1234\",\"nickname\":\"奥特曼4\",\"avatarUrl\":\"https://gss0.baidu.com/-Po3dSag_xI4khGko9WTAnF6hhy/zhidao/pic/item/dcc451da81cb39dbf51ac417d1160924aa18309c.jpg\"},\"content\":\"花瓶很好看哦！赞一个。4\",\"time\":\"2017-02-24 10:30:20\"}," +
                        "{\"id\":\"1001\",\"id\":\"152905\",\"user\":{\"id\":\"1234\",\"nickname\":\"奥特曼5\",\"avatarUrl\":\"https://gss0.baidu.com/-Po3dSag_xI4khGko9WTAnF6hhy/zhidao/pic/item/dcc451da81cb39dbf51ac417d1160924aa18309c.jpg\"},\"content\":\"花瓶很好看哦！赞一个。5\",\"time\":\"2017-02-24 10:30:20\"}" +
                        "]}}";
                // The reviewer's user id is "1234" in all five entries. Grouping reviews by user
                // therefore yields a single group holding all five.
                break;
            case "goods/detail/pictures":
                // Returns data as a bare array of three url, width and height objects. This is the
                // same shape as the imageDetails arrays nested in goods entries, so one image
                // model can read both.
                data="{\"code\":200,\"info\":\"成功\",\"data\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}]}";
                break;
            case "goods/detail/params":
                // Returns three name and value pairs as a bare array, with both members as display
                // strings and no ids. The array order is the only ordering these parameters carry.
                data="{\"code\":200,\"info\":\"成功\",\"data\":[{\"name\":\"规格\",\"value\":\"礼盒\"},{\"name\":\"重量\",\"value\":\"2kg\"},{\"name\":\"材质\",\"value\":\"玻璃\"}]}";
                break;
            case "goods/collection":
                // Answers a collection request with the whole goods object and collection set to
                // true. It never reports false, so a second request meant to remove the item from
                // the collection still shows true.
                data="{\"code\":200,\"info\":\"成功\",\"data\":{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":true,\"soldCount\":\"11\"}}";
                break;
            case "goods/putInCarts":
                // Acknowledges with null data. Nothing is recorded, so the carts key returns the
                // same three items whether or not this key was requested first.
                data="{\"code\":200,\"info\":\"成功\",\"data\":null}";
                break;
            case "goods/buy":
                // Returns a purchase preview. Data has an id and a shopGoodsesList array with one
                // shop group. That group's goodsItems array holds three items, each pairing a full
                // goods object with goodsCount "4". Freight is given after goodsItems at group
                // level as the bare number 1500.
                data="{\"code\":200,\"info\":\"成功\",\"data\":{\"id\":\"1001\",\"shopGoodsesList\":[{\"shop\":{\"id\":\"1001\",\"name\":\"爱心小店\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"},\"goodsItems\":[" +
                        "{\"goods\":{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"},\"goodsCount\":\"4\"}," +
                        "{\"goods\":{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"},\"goodsCount\":\"4\"}," +
                        "{\"goods\":{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"},\"goodsCount\":\"4\"}" +
                        "],\"freight\":1500}]}}";
                // The three items at goodsCount "4" add up to 12 units. Because price and
                // discountPrice are strings, any total must parse them first. For example, 12
                // units at the discountPrice 12900 come to 154800 before freight.
                break;
            case "addresses":
                // Returns a bare array of three address objects with ids "1001" to "1003". Only
                // the first has usual set to true, so a caller choosing the default address by
                // that flag finds exactly one match. Each object carries province, city, region,
                // street, postalCode and detailAddress as separate strings, alongside a name and a
                // phone.
                data="{\"code\":200,\"info\":\"成功\",\"data\":[" +
                        "{\"id\":\"1001\",\"name\":\"王大锤\",\"phone\":\"18700000000\",\"province\":\"陕西省\",\"city\":\"西安市\",\"region\":\"高新区\",\"street\":\"天谷八路\",\"postalCode\":\"843000\",\"detailAddress\":\"天谷八路与云水一路十字向西500米\",\"usual\":true}," +
                        "{\"id\":\"1002\",\"name\":\"小小啦\",\"phone\":\"18700000000\",\"province\":\"陕西省\",\"city\":\"西安市\",\"region\":\"高新区\",\"street\":\"天谷八路\",\"postalCode\":\"843000\",\"detailAddress\":\"天谷八路与云水一路十字向西500米\",\"usual\":false}," +
                        "{\"id\":\"1003\",\"name\":\"小女孩\",\"phone\":\"18700000000\",\"province\":\"陕西省\",\"city\":\"西安市\",\"region\":\"高新区\",\"street\":\"天谷八路\",\"postalCode\":\"843000\",\"detailAddress\":\"天谷八路与云水一路十字向西500米\",\"usual\":false}" +
                        "]}";
                break;
            case "address/add":
                // Echoes one address object with id "1001" and usual false. The method takes only
                // the key, so the response never reflects the fields a caller meant to submit.
                data="{\"code\":200,\"info\":\"成功\",\"data\":{\"id\":\"1001\",\"name\":\"王大锤\",\"phone\":\"18700000000\",\"province\":\"陕西省\",\"city\":\"西安市\",\"region\":\"高新区\",\"street\":\"天谷八路\",\"postalCode\":\"843000\",\"detailAddress\":\"天谷八路与云水一路十字向西500米\",\"usual\":false}}";
                break;
            case "address/edit":
                // Returns text identical to address/add, so a caller cannot tell an edit from an
                // add by the response body.
                data="{\"code\":200,\"info\":\"成功\",\"data\":{\"id\":\"1001\",\"name\":\"王大锤\",\"phone\":\"18700000000\",\"province\":\"陕西省\",\"city\":\"西安市\",\"region\":\"高新区\",\"street\":\"天谷八路\",\"postalCode\":\"843000\",\"detailAddress\":\"天谷八路与云水一路十字向西500米\",\"usual\":false}}";
                break;
            case "address/del":
                // Returns null data. The addresses key is unaffected and still lists all three
                // entries afterwards.
                data="{\"code\":200,\"info\":\"成功\",\"data\":null}";
                break;
            case "address/default":
                // Returns an address with id "1002" and usual true, while the addresses list marks
                // "1001" as usual. No state links the two keys, so requesting this key and then
                // addresses still shows usual true on "1001".
                data="{\"code\":200,\"info\":\"成功\",\"data\":{\"id\":\"1002\",\"name\":\"王大锤\",\"phone\":\"18700000000\",\"province\":\"陕西省\",\"city\":\"西安市\",\"region\":\"高新区\",\"street\":\"天谷八路\",\"postalCode\":\"843000\",\"detailAddress\":\"天谷八路与云水一路十字向西500米\",\"usual\":true}}";
                break;
            case "address/regions":
                // Returns a three-level tree as nested arrays. Each province object has a name and
                // a cities array, and each city has a name and a regions array of plain strings.
                // There are two provinces with two cities each, and the four cities list 5, 4, 5
                // and 4 regions, giving 18 leaf choices in all.
                data="{\"code\":200,\"info\":\"成功\",\"data\":[{\"name\":\"陕西省\",\"cities\":[{\"name\":\"西安市\",\"regions\":[\"雁塔区\",\"未央区\",\"新城区\",\"灞桥区\",\"周至县\"]},{\"name\":\"铜川市\",\"regions\":[\"王益区\",\"印台区\",\"耀州区\",\"宜君县\"]}]},{\"name\":\"广东省\",\"cities\":[{\"name\":\"广州市\",\"regions\":[\"荔湾区\",\"越秀区\",\"海珠区\",\"南沙区\",\"番禺区\"]},{\"name\":\"深圳市\",\"regions\":[\"罗湖区\",\"福田区\",\"宝安区\",\"龙岗县\"]}]}]}";
                break;
            case "carts":
                // Uses the same layout as the goods/buy data: an id plus a shopGoodsesList with
                // one shop group of three goodsCount "4" items. Here the group has no freight
                // member, so a model shared with the purchase preview must treat freight as
                // optional.
                data="{\"code\":200,\"info\":\"成功\",\"data\":{\"id\":\"1001\",\"shopGoodsesList\":[{\"shop\":{\"id\":\"1001\",\"name\":\"爱心小店\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"},\"goodsItems\":[" +
                        "{\"goods\":{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"},\"goodsCount\":\"4\"}," +
                        "{\"goods\":{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"},\"goodsCount\":\"4\"}," +
                        "{\"goods\":{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"},\"goodsCount\":\"4\"}" +
                        "]}]}}";
                break;
            case "carts/delGoods":
                // This key and carts/modifyCount both return null data and leave the carts
                // response unchanged. Every key maps to a fixed literal, with nothing stored
                // between calls.
                data="{\"code\":200,\"info\":\"成功\",\"data\":null}";
                break;
            case "carts/modifyCount":
                data="{\"code\":200,\"info\":\"成功\",\"data\":null}";
                break;
            case "carts/clearing":
                // Returns two shop groups, each with three items at goodsCount "4", for six items
                // and 24 units altogether. Here each group's freight is the quoted string "1500"
                // rather than a number, so a reader of both this key and goods/buy must accept
                // either form.
                data="{\"code\":200,\"info\":\"成功\",\"data\":{\"id\":\"1001\",\"shopGoodsesList\":[" +
                        "{\"shop\":{\"id\":\"1001\",\"name\":\"爱心小店\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"},\"goodsItems\":[" +
                        "{\"goods\":{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"},\"goodsCount\":\"4\"}," +
                        "{\"goods\":{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"},\"goodsCount\":\"4\"}," +
                        "{\"goods\":{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"},\"goodsCount\":\"4\"}" +
                        "],\"freight\":\"1500\"}," +
                        "{\"shop\":{\"id\":\"1001\",\"name\":\"爱心小店\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"},\"goodsItems\":[" +
                        "{\"goods\":{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"},\"goodsCount\":\"4\"}," +
                        "{\"goods\":{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"},\"goodsCount\":\"4\"}," +
                        "{\"goods\":{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"},\"goodsCount\":\"4\"}" +
                        "],\"freight\":\"1500\"}" +
                        "]}}";
                // Both shop groups carry the same shop id "1001". Merging groups by shop id would
                // fold them into one group of six items.
                break;
            case "orders":
                // Returns a bare array of six orders. Each order has a shop, a full address object
                // and a goodsItems array of two entries with goodsCount "3" and "4". It also has
                // orderNo and tradeNo strings, totalPrice "100", outOfPocket "90", freight "10",
                // four timestamp strings, a comment, a numeric logisticsNo and a logisticsName.
                // Only status differs between the orders, running "1" through "6" in array order,
                // so each status value appears exactly once.
                data="{\"code\":200,\"info\":\"成功\",\"data\":[" +
                        "{\"shop\":{\"id\":\"1001\",\"name\":\"爱心小店\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"},\"address\":{\"id\":\"1001\",\"name\":\"王大锤\",\"phone\":\"18700000000\",\"province\":\"陕西省\",\"city\":\"西安市\",\"region\":\"高新区\",\"street\":\"天谷八路\",\"postalCode\":\"843000\",\"detailAddress\":\"天谷八路与云水一路十字向西500米\",\"usual\":true},\"goodsItems\":[" +
                        "{\"goods\":{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"},\"goodsCount\":\"3\"}," +
                        "{\"goods\":{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"},\"goodsCount\":\"4\"}" +
                        "],\"orderNo\":\"399282817233141\",\"tradeNo\":\"983733626126323127731823\",\"totalPrice\":\"100\",\"outOfPocket\":\"90\",\"freight\":\"10\",\"time\":\"2017-02-24 10:30:20\",\"paymentTime\":\"2017-02-24 10:30:20\",\"sendTime\":\"2017-02-24 10:30:20\",\"dealTime\":\"2017-02-24 10:30:20\",\"status\":\"1\",\"comment\":\"订单备注\",\"logisticsNo\":55447416,\"logisticsName\":\"顺丰\"}," +
                        "{\"shop\":{\"id\":\"1001\",\"name\":\"爱心小店\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"},\"address\":{\"id\":\"1001\",\"name\":\"王大锤\",\"phone\":\"18700000000\",\"province\":\"陕西省\",\"city\":\"西安市\",\"region\":\"高新区\",\"street\":\"天谷八路\",\"postalCode\":\"843000\",\"detailAddress\":\"天谷八路与云水一路十字向西500米\",\"usual\":true},\"goodsItems\":[" +
                        "{\"goods\":{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"},\"goodsCount\":\"3\"}," +
                        "{\"goods\":{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"},\"goodsCount\":\"4\"}" +
                        "],\"orderNo\":\"399282817233141\",\"tradeNo\":\"983733626126323127731823\",\"totalPrice\":\"100\",\"outOfPocket\":\"90\",\"freight\":\"10\",\"time\":\"2017-02-24 10:30:20\",\"paymentTime\":\"2017-02-24 10:30:20\",\"sendTime\":\"2017-02-24 10:30:20\",\"dealTime\":\"2017-02-24 10:30:20\",\"status\":\"2\",\"comment\":\"订单备注\",\"logisticsNo\":55447416,\"logisticsName\":\"顺丰\"}," +
                        "{\"shop\":{\"id\":\"1001\",\"name\":\"爱心小店\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"},\"address\":{\"id\":\"1001\",\"name\":\"王大锤\",\"phone\":\"18700000000\",\"province\":\"陕西省\",\"city\":\"西安市\",\"region\":\"高新区\",\"street\":\"天谷八路\",\"postalCode\":\"843000\",\"detailAddress\":\"天谷八路与云水一路十字向西500米\",\"usual\":true},\"goodsItems\":[" +
                        "{\"goods\":{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"},\"goodsCount\":\"3\"}," +
                        "{\"goods\":{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"},\"goodsCount\":\"4\"}" +
                        "],\"orderNo\":\"399282817233141\",\"tradeNo\":\"983733626126323127731823\",\"totalPrice\":\"100\",\"outOfPocket\":\"90\",\"freight\":\"10\",\"time\":\"2017-02-24 10:30:20\",\"paymentTime\":\"2017-02-24 10:30:20\",\"sendTime\":\"2017-02-24 10:30:20\",\"dealTime\":\"2017-02-24 10:30:20\",\"status\":\"3\",\"comment\":\"订单备注\",\"logisticsNo\":55447416,\"logisticsName\":\"顺丰\"}," +
                        "{\"shop\":{\"id\":\"1001\",\"name\":\"爱心小店\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"},\"address\":{\"id\":\"1001\",\"name\":\"王大锤\",\"phone\":\"18700000000\",\"province\":\"陕西省\",\"city\":\"西安市\",\"region\":\"高新区\",\"street\":\"天谷八路\",\"postalCode\":\"843000\",\"detailAddress\":\"天谷八路与云水一路十字向西500米\",\"usual\":true},\"goodsItems\":[" +
                        "{\"goods\":{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"},\"goodsCount\":\"3\"}," +
                        "{\"goods\":{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"},\"goodsCount\":\"4\"}" +
                        "],\"orderNo\":\"399282817233141\",\"tradeNo\":\"983733626126323127731823\",\"totalPrice\":\"100\",\"outOfPocket\":\"90\",\"freight\":\"10\",\"time\":\"2017-02-24 10:30:20\",\"paymentTime\":\"2017-02-24 10:30:20\",\"sendTime\":\"2017-02-24 10:30:20\",\"dealTime\":\"2017-02-24 10:30:20\",\"status\":\"4\",\"comment\":\"订单备注\",\"logisticsNo\":55447416,\"logisticsName\":\"顺丰\"}," +
                        "{\"shop\":{\"id\":\"1001\",\"name\":\"爱心小店\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"},\"address\":{\"id\":\"1001\",\"name\":\"王大锤\",\"phone\":\"18700000000\",\"province\":\"陕西省\",\"city\":\"西安市\",\"region\":\"高新区\",\"street\":\"天谷八路\",\"postalCode\":\"843000\",\"detailAddress\":\"天谷八路与云水一路十字向西500米\",\"usual\":true},\"goodsItems\":[" +
                        "{\"goods\":{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"},\"goodsCount\":\"3\"}," +
                        "{\"goods\":{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"},\"goodsCount\":\"4\"}" +
                        "],\"orderNo\":\"399282817233141\",\"tradeNo\":\"983733626126323127731823\",\"totalPrice\":\"100\",\"outOfPocket\":\"90\",\"freight\":\"10\",\"time\":\"2017-02-24 10:30:20\",\"paymentTime\":\"2017-02-24 10:30:20\",\"sendTime\":\"2017-02-24 10:30:20\",\"dealTime\":\"2017-02-24 10:30:20\",\"status\":\"5\",\"comment\":\"订单备注\",\"logisticsNo\":55447416,\"logisticsName\":\"顺丰\"}," +
                        "{\"shop\":{\"id\":\"1001\",\"name\":\"爱心小店\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"},\"address\":{\"id\":\"1001\",\"name\":\"王大锤\",\"phone\":\"18700000000\",\"province\":\"陕西省\",\"city\":\"西安市\",\"region\":\"高新区\",\"street\":\"天谷八路\",\"postalCode\":\"843000\",\"detailAddress\":\"天谷八路与云水一路十字向西500米\",\"usual\":true},\"goodsItems\":[" +
                        "{\"goods\":{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"},\"goodsCount\":\"3\"}," +
                        "{\"goods\":{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"},\"goodsCount\":\"4\"}" +
                        "],\"orderNo\":\"399282817233141\",\"tradeNo\":\"983733626126323127731823\",\"totalPrice\":\"100\",\"outOfPocket\":\"90\",\"freight\":\"10\",\"time\":\"2017-02-24 10:30:20\",\"paymentTime\":\"2017-02-24 10:30:20\",\"sendTime\":\"2017-02-24 10:30:20\",\"dealTime\":\"2017-02-24 10:30:20\",\"status\":\"6\",\"comment\":\"订单备注\",\"logisticsNo\":55447416,\"logisticsName\":\"顺丰\"}" +
                        "]}";
                // The orderNo and tradeNo strings are the same in all six orders. A lookup by
                // order number cannot tell them apart, and only array position or status separates
                // them.
                break;
            // This key and the remind, refund, receiving, cancel and comment keys return an
            // envelope with no data member at all, rather than data set to null. A parser must
            // treat data as possibly absent as well as possibly null.
            case"orders/delete":
                data="{\"code\":200,\"info\":\"成功\"}";
                break;
            // Returns data with an id and totalPrice "150000", and orders/confirm returns this
            // same literal. The amount differs from the "100" shown on each order in the orders
            // list because each key's text is written independently.
            case"orders/pay":
                data="{\"code\":200,\"info\":\"成功\",\"data\":{\"id\":\"1001\",\"totalPrice\":\"150000\"}}";
                break;
            case"orders/remind":
                data="{\"code\":200,\"info\":\"成功\"}";
                break;
            // Like delete, these order keys report code 200 for every request. No case anywhere in
            // this switch returns a code other than 200, so the failure handling of a caller is
            // never reached through these responses.
            case"orders/refund":
                data="{\"code\":200,\"info\":\"成功\"}";
                break;
            case"orders/receiving":
                data="{\"code\":200,\"info\":\"成功\"}";
                break;
            case"orders/confirm":
                data="{\"code\":200,\"info\":\"成功\",\"data\":{\"id\":\"1001\",\"totalPrice\":\"150000\"}}";
                break;
            case"orders/cancel":
                data="{\"code\":200,\"info\":\"成功\"}";
                break;
            case"orders/comment":
                data="{\"code\":200,\"info\":\"成功\"}";
                break;
            // Returns data with a single payStr string. It is a fixed literal and carries nothing
            // derived from the order or amount being paid.
            case"pay/alipay":
                data="{\"code\":200,\"info\":\"成功\",\"data\":{\"payStr\":\"asdfjasdklfjalsdk\"}}";
                break;
            case "pay/wxPay":
                // Returns data with prepayId, nonceStr, timeStamp and sign, all as strings. Each
                // is a fixed literal; sign is not computed from the other members here.
                data="{\"code\":200,\"info\":\"成功\",\"data\":{\"prepayId\":\"1001\",\"nonceStr\":\"150000\",\"timeStamp\":\"150000\",\"sign\":\"150000\"}}";
                break;
            case "personal/isCollection/articles":
                // A paged wrapper with numeric pageNum 1 and pageSize 10 and six entries in which
                // the topicType sequence "1", "2", "3" appears twice. The members depend on
                // topicType. Type "1" entries carry picUrl and content. Type "2" entries carry a
                // pictures array of three URLs and no content. Type "3" entries carry coverUrl and
                // videoUrl instead. A consumer must therefore select fields by topicType.
                data="{\"code\":200,\"info\":\"成功\",\"data\":{\"pageNum\":1,\"pageSize\":10,\"list\":[" +
                        "{\"user\":{\"id\":\"1001\",\"nickname\":\"小明\",\"avatarUrl\":\"http://www.qqtouxiang.com/d/file/qinglv/20170212/f3dfc9fc4e5b5e51a809ce9e8ed9fe08.jpg\"},\"id\":\"1001\",\"title\":\"用互联网思维打造永不关门的博物馆\",\"picUrl\":\"http://img05.tooopen.com/images/20150201/sl_109938035874.jpg\",\"content\":\"西安打造“用不关门”的博物馆不只存在于人们的想象中，在互联网时代，在互联网时代，站在“云端”参观博物馆实现了人们的这个愿望。\",\"tag\":\"文化\",\"time\":\"2017-02-24 10:30:20\",\"location\":\"西安\",\"praiseCount\":\"19\",\"isPraise\":false,\"commentCount\":\"2\",\"isCollection\":false,\"topicType\":\"1\"}," +
                        "{\"user\":{\"id\":\"1001\",\"nickname\":\"小明\",\"avatarUrl\":\"http://www.qqtouxiang.com/d/file/qinglv/20170212/f3dfc9fc4e5b5e51a809ce9e8ed9fe08.jpg\"},\"id\":\"1002\",\"title\":\"走出去的“文化自信”\",\"pictures\":[\"http://img05.tooopen.com/images/20150201/sl_109938035874.jpg\",\"http://img05.tooopen.com/images/20150201/sl_109938035874.jpg\",\"http://img05.tooopen.com/images/20150201/sl_109938035874.jpg\"],\"tag\":\"古玩\",\"time\":\"2017-02-24 10:30:20\",\"location\":\"西安\",\"praiseCount\":\"19\",\"isPraise\":false,\"commentCount\":\"3\",\"isCollection\":true,\"topicType\":\"2\"}," +
                        "{\"user\":{\"id\":\"1001\",\"nickname\":\"小明\",\"avatarUrl\":\"http://www.qqtouxiang.com/d/file/qinglv/20170212/f3dfc9fc4e5b5e51a809ce9e8ed9fe08.jpg\"},\"id\":\"1001\",\"title\":\"皮皮虾，我们走！\",\"coverUrl\":\"http://p.qpic.cn/videoyun/0/2449_43b6f696980311e59ed467f22794e792_1/640\",\"videoUrl\":\"http://192.168.3.174/like.mp4\",\"tag\":\"斗图\",\"time\":\"2017-02-24 10:30:20\",\"location\":\"西安\",\"praiseCount\":\"19\",\"isPraise\":false,\"commentCount\":\"3\",\"isCollection\":true,\"topicType\":\"3\"}," +
                        "{\"user\":{\"id\":\"1001\",\"nickname\":\"小明\",\"avatarUrl\":\"http://www.qqtouxiang.com/d/file/qinglv/20170212/f3dfc9fc4e5b5e51a809ce9e8ed9fe08.jpg\"},\"id\":\"1001\",\"title\":\"用互联网思维打造永不关门的博物馆\",\"picUrl\":\"http://img05.tooopen.com/images/20150201/sl_109938035874.jpg\",\"content\":\"西安打造“用不关门”的博物馆不只存在于人们的想象中，在互联网时代，在互联网时代，站在“云端”参观博物馆实现了人们的这个愿望。\",\"tag\":\"文化\",\"time\":\"2017-02-24 10:30:20\",\"location\":\"西安\",\"praiseCount\":\"19\",\"isPraise\":false,\"commentCount\":\"2\",\"isCollection\":false,\"topicType\":\"1\"}," +
                        "{\"user\":{\"id\":\"1001\",\"nickname\":\"小明\",\"avatarUrl\":\"http://www.qqtouxiang.com/d/file/qinglv/20170212/f3dfc9fc4e5b5e51a809ce9e8ed9fe08.jpg\"},\"id\":\"1002\",\"title\":\"走出去的“文化自信”\",\"pictures\":[\"http://img05.tooopen.com/images/20150201/sl_109938035874.jpg\",\"http://img05.tooopen.com/images/20150201/sl_109938035874.jpg\",\"http://img05.tooopen.com/images/20150201/sl_109938035874.jpg\"],\"tag\":\"古玩\",\"time\":\"2017-02-24 10:30:20\",\"location\":\"西安\",\"praiseCount\":\"19\",\"isPraise\":false,\"commentCount\":\"3\",\"isCollection\":true,\"topicType\":\"2\"}," +
                        "{\"user\":{\"id\":\"1001\",\"nickname\":\"小明\",\"avatarUrl\":\"http://www.qqtouxiang.com/d/file/qinglv/20170212/f3dfc9fc4e5b5e51a809ce9e8ed9fe08.jpg\"},\"id\":\"1001\",\"title\":\"皮皮虾，我们走！\",\"coverUrl\":\"http://p.qpic.cn/videoyun/0/2449_43b6f696980311e59ed467f22794e792_1/640\",\"videoUrl\":\"http://192.168.3.174/like.mp4\",\"tag\":\"斗图\",\"time\":\"2017-02-24 10:30:20\",\"location\":\"西安\",\"praiseCount\":\"19\",\"isPraise\":false,\"commentCount\":\"3\",\"isCollection\":true,\"topicType\":\"3\"}" +
                        "]}}";
                // In this list, isCollection is false on the two type "1" entries and true on the
                // four others. Only the ids "1001" and "1002" occur, so id alone does not single
                // out an entry.
                break;
            case "personal/isCollection/attentions":
                // A paged wrapper with string pageNum "1" and pageSize "10" around ten people in
                // the same per-person shape as the celebrity payloads, each with two tag objects
                // made of id and name. The first person has id "1001" and the other nine "1002".
                data="{\"code\":200," +
                        "\"info\":\"成功\"," +
                        "\"data\":{" +
                            "\"pageNum\":\"1\"," +
                            "\"pageSize\":\"10\"," +
                            "\"list\":[" +
                                "{\"id\":\"1001\"," +
                                "\"nickname\":\"名人名1\"," +
                                "\"avatarUrl\":" +
                                "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                "\"organization\":\"所属机构\"," +
                                "\"intro\":\"名人简介\"," +
                                "\"classify\":\"工美\"," +
                                "\"tags\":[" +
                                    "{\"id\":\"9001\"," +
                                    "\"name\":\"标签名称1\"}," +
                                    "{\"id\":\"9002\"," +
                                    "\"name\":\"标签名称2\"" +
                                "}]}," +
                                "{\"id\":\"1002\"," +
                                "\"nickname\":\"名人名2\"," +
                                "\"avatarUrl\":" +
                                "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                "\"organization\":\"所属机构\"," +
                                "\"intro\":\"名人简介\"," +
                                "\"classify\":\"工美\"," +
                                "\"tag\":[" +
                                    "{\"id\":\"9001\"," +
                                    "\"name\":\"标签名称1\"}," +
                                    "{\"id\":\"9002\"," +
                                    "\"name\":\"标签名称2\"" +
                                "}]}," +
                                "{\"id\":\"1002\"," +
                                "\"nickname\":\"名人名2\"," +
                                "\"avatarUrl\":" +
                                "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                "\"organization\":\"所属机构\"," +
                                "\"intro\":\"名人简介\"," +
                                "\"classify\":\"工美\"," +
                                "\"tag\":[" +
                                    "{\"id\":\"9001\"," +
                                    "\"name\":\"标签名称1\"" +
                                "},{" +
                                    "\"id\":\"9002\"," +
                                    "\"name\":\"标签名称2\"" +
                                "}]}," +
                                "{\"id\":\"1002\"," +
                                "\"nickname\":\"名人名2\"," +
                                "\"avatarUrl\":" +
                                "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                "\"organization\":\"所属机构\"," +
                                "\"intro\":\"名人简介\"," +
                                "\"classify\":\"工美\"," +
                                "\"tag\":[" +
                                    "{\"id\":\"9001\"," +
                                    "\"name\":\"标签名称1\"" +
                                "},{" +
                                    "\"id\":\"9002\"," +
                                    "\"name\":\"标签名称2\"" +
                                "}]}," +
                                "{\"id\":\"1002\"," +
                                    "\"nickname\":\"名人名2\"," +
                                    "\"avatarUrl\":" +
                                    "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                "\"organization\":\"所属机构\"," +
                                "\"intro\":\"名人简介\"," +
                                "\"classify\":\"工美\"," +
                                "\"tag\":[" +
                                "{" +
                                    "\"id\":\"9001\"," +
                                    "\"name\":\"标签名称1\"" +
                                "},{" +
                                    "\"id\":\"9002\"," +
                                    "\"name\":\"标签名称2\"" +
                                "}]}," +
                                "{\"id\":\"1002\"," +
                                    "\"nickname\":\"名人名2\"," +
                                    "\"avatarUrl\":" +
                                    "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                    "\"organization\":\"所属机构\"," +
                                    "\"intro\":\"名人简介\"," +
                                    "\"classify\":\"工美\"," +
                                    "\"tag\":[" +
                                    "{" +
                                        "\"id\":\"9001\"," +
                                        "\"name\":\"标签名称1\"" +
                                    "},{" +
                                        "\"id\":\"9002\"," +
                                        "\"name\":\"标签名称2\"" +
                                    "}]}," +
                                "{\"id\":\"1002\"," +
                                    "\"nickname\":\"名人名2\"," +
                                    "\"avatarUrl\":" +
                                    "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                    "\"organization\":\"所属机构\"," +
                                    "\"intro\":\"名人简介\"," +
                                    "\"classify\":\"工美\"," +
                                    "\"tag\":[" +
                                    "{" +
                                        "\"id\":\"9001\"," +
                                        "\"name\":\"标签名称1\"" +
                                    "},{" +
                                        "\"id\":\"9002\"," +
                                        "\"name\":\"标签名称2\"" +
                                    "}]}," +
                                "{\"id\":\"1002\"," +
                                    "\"nickname\":\"名人名2\"," +
                                    "\"avatarUrl\":" +
                                    "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                    "\"organization\":\"所属机构\"," +
                                    "\"intro\":\"名人简介\"," +
                                    "\"classify\":\"工美\"," +
                                    "\"tag\":[" +
                                    "{" +
                                        "\"id\":\"9001\"," +
                                        "\"name\":\"标签名称1\"" +
                                    "},{" +
                                        "\"id\":\"9002\"," +
                                        "\"name\":\"标签名称2\"" +
                                    "}]}," +
                                "{\"id\":\"1002\"," +
                                    "\"nickname\":\"名人名2\"," +
                                    "\"avatarUrl\":" +
                                    "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                    "\"organization\":\"所属机构\"," +
                                    "\"intro\":\"名人简介\"," +
                                    "\"classify\":\"工美\"," +
                                    "\"tag\":[" +
                                    "{" +
                                        "\"id\":\"9001\"," +
                                        "\"name\":\"标签名称1\"" +
                                    "},{" +
                                        "\"id\":\"9002\"," +
                                        "\"name\":\"标签名称2\"" +
                                    "}]}," +
                                "{\"id\":\"1002\"," +
                                    "\"nickname\":\"名人名2\"," +
                                    "\"avatarUrl\":" +
                                    "\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"," +
                                    "\"organization\":\"所属机构\"," +
                                    "\"intro\":\"名人简介\"," +
                                    "\"classify\":\"工美\"," +
                                    "\"tag\":[" +
                                    "{" +
                                        "\"id\":\"9001\"," +
                                        "\"name\":\"标签名称1\"" +
                                    "},{" +
                                        "\"id\":\"9002\"," +
                                        "\"name\":\"标签名称2\"" +
                                    "}]}" +
                            "]}}";
                break;
            case "personal/isCollection/shops":
                // A paged wrapper with numeric pageNum 1 and pageSize 10 around six identical shop
                // objects. Each object holds only id "1001", name and coverUrl, a subset of the
                // members shop/info returns for a single shop.
                data="{" +
                        "\"code\":200," +
                        "\"info\":\"成功\"," +
                        "\"data\":{\"pageNum\":1,\"pageSize\":10,\"list\":[{\"id\":\"1001\",\"name\":\"爱心小店\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"},{\"id\":\"1001\",\"name\":\"爱心小店\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"},{\"id\":\"1001\",\"name\":\"爱心小店\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"},{\"id\":\"1001\",\"name\":\"爱心小店\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"},{\"id\":\"1001\",\"name\":\"爱心小店\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"},{\"id\":\"1001\",\"name\":\"爱心小店\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\"}]}" +
                    "}";
                break;
            case "personal/isCollection/goodses":
                // A paged wrapper with numeric paging members and three goods entries in the
                // store/list shape, each with collection false and three imageDetails objects.
                data="{\"code\":200,\"info\":\"成功\",\"data\":{\"pageNum\":1,\"pageSize\":10,\"list\":[" +
                        "{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"}," +
                        "{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"}," +
                        "{\"id\":\"1001\",\"name\":\"艺术花瓶\",\"coverUrl\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"imageDetails\":[{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"},{\"url\":\"https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo_top_ca79a146.png\",\"width\":\"300\",\"height\":\"300\"}],\"price\":\"22900\",\"discountPrice\":\"12900\",\"exemptionPostage\":\"满99包邮\",\"collection\":false,\"soldCount\":\"11\"}" +
                        "]}}";
                break;
            case "personal/article/comments":
                // Five entries, all with comment id "9888". Each has a nested user, an article
                // reference reduced to just id and title, a content string and a time string.
                // Those two article members are all the article information this response carries.
                data="{\"code\":200,\"info\":\"成功\",\"data\":{\"pageNum\":1,\"pageSize\":10,\"list\":[" +
                        "{\"id\":\"9888\",\"user\":{\"id\":\"1001\",\"nickname\":\"小明\",\"avatarUrl\":\"http://www.qqtouxiang.com/d/file/qinglv/20170212/f3dfc9fc4e5b5e51a809ce9e8ed9fe08.jpg\"},\"article\":{\"id\":\"1001\",\"title\":\"用互联网思维打造永不关门的博物馆\"},\"content\":\"评论内容\",\"time\":\"2017-02-24 10:30:20\"}," +
                        "{\"id\":\"9888\",\"user\":{\"id\":\"1001\",\"nickname\":\"小明\",\"avatarUrl\":\"http://www.qqtouxiang.com/d/file/qinglv/20170212/f3dfc9fc4e5b5e51a809ce9e8ed9fe08.jpg\"},\"article\":{\"id\":\"1001\",\"title\":\"用互联网思维打造永不关门的博物馆\"},\"content\":\"评论内容\",\"time\":\"2017-02-24 10:30:20\"}," +
                        "{\"id\":\"9888\",\"user\":{\"id\":\"1001\",\"nickname\":\"小明\",\"avatarUrl\":\"http://www.qqtouxiang.com/d/file/qinglv/20170212/f3dfc9fc4e5b5e51a809ce9e8ed9fe08.jpg\"},\"article\":{\"id\":\"1001\",\"title\":\"用互联网思维打造永不关门的博物馆\"},\"content\":\"评论内容\",\"time\":\"2017-02-24 10:30:20\"}," +
                        "{\"id\":\"9888\",\"user\":{\"id\":\"1001\",\"nickname\":\"小明\",\"avatarUrl\":\"http://www.qqtouxiang.com/d/file/qinglv/20170212/f3dfc9fc4e5b5e51a809ce9e8ed9fe08.jpg\"},\"article\":{\"id\":\"1001\",\"title\":\"用互联网思维打造永不关门的博物馆\"},\"content\":\"评论内容\",\"time\":\"2017-02-24 10:30:20\"}," +
                        "{\"id\":\"9888\",\"user\":{\"id\":\"1001\",\"nickname\":\"小明\",\"avatarUrl\":\"http://www.qqtouxiang.com/d/file/qinglv/20170212/f3dfc9fc4e5b5e51a809ce9e8ed9fe08.jpg\"},\"article\":{\"id\":\"1001\",\"title\":\"用互联网思维打造永不关门的博物馆\"},\"content\":\"评论内容\",\"time\":\"2017-02-24 10:30:20\"}" +
                        "]}}";
                break;
            case "personal/goods/comments":
                // Four entries in the same layout as the article comments, with a goods reference
                // of id, name and coverUrl in place of the article. The goods ids run from "1001"
                // to "1004", while every comment id stays "9888".
                data="{\"code\":200,\"info\":\"成功\",\"data\":{\"pageNum\":1,\"pageSize\":10,\"list\":[" +
                        "{\"id\":\"9888\",\"user\":{\"id\":\"1001\",\"nickname\":\"小明\",\"avatarUrl\":\"http://www.qqtouxiang.com/d/file/qinglv/20170212/f3dfc9fc4e5b5e51a809ce9e8ed9fe08.jpg\"},\"goods\":{\"id\":\"1001\",\"name\":\"商品1\",\"coverUrl\":\"http://www.qqtouxiang.com/d/file/qinglv/20170212/f3dfc9fc4e5b5e51a809ce9e8ed9fe08.jpg\"},\"content\":\"评论内容\",\"time\":\"2017-02-24 10:30:20\"}," +
                        "{\"id\":\"9888\",\"user\":{\"id\":\"1001\",\"nickname\":\"小明\",\"avatarUrl\":\"http://www.qqtouxiang.com/d/file/qinglv/20170212/f3dfc9fc4e5b5e51a809ce9e8ed9fe08.jpg\"},\"goods\":{\"id\":\"1002\",\"name\":\"商品2\",\"coverUrl\":\"http://www.qqtouxiang.com/d/file/qinglv/20170212/f3dfc9fc4e5b5e51a809ce9e8ed9fe08.jpg\"},\"content\":\"评论内容\",\"time\":\"2017-02-24 10:30:20\"}," +
                        "{\"id\":\"9888\",\"user\":{\"id\":\"1001\",\"nickname\":\"小明\",\"avatarUrl\":\"http://www.qqtouxiang.com/d/file/qinglv/20170212/f3dfc9fc4e5b5e51a809ce9e8ed9fe08.jpg\"},\"goods\":{\"id\":\"1003\",\"name\":\"商品3\",\"coverUrl\":\"http://www.qqtouxiang.com/d/file/qinglv/20170212/f3dfc9fc4e5b5e51a809ce9e8ed9fe08.jpg\"},\"content\":\"评论内容\",\"time\":\"2017-02-24 10:30:20\"}," +
                        "{\"id\":\"9888\",\"user\":{\"id\":\"1001\",\"nickname\":\"小明\",\"avatarUrl\":\"http://www.qqtouxiang.com/d/file/qinglv/20170212/f3dfc9fc4e5b5e51a809ce9e8ed9fe08.jpg\"},\"goods\":{\"id\":\"1004\",\"name\":\"商品4\",\"coverUrl\":\"http://www.qqtouxiang.com/d/file/qinglv/20170212/f3dfc9fc4e5b5e51a809ce9e8ed9fe08.jpg\"},\"content\":\"评论内容\",\"time\":\"2017-02-24 10:30:20\"}" +
                        "]}}";
                break;
            case "message/system":
                // A paged wrapper with pageNum 1 and pageSize 5 and four messages, one for each
                // type value: "system", "activity", "comment" and "reply". Only the activity
                // message has isRead true, so an unread count over this list comes to 3.
                data="{\"code\":200,\"info\":\"成功\",\"data\":{\"pageNum\":1,\"pageSize\":5,\"list\":[" +
                        "{\"id\":\"1001\",\"title\":\"丝路汇官方消息\",\"content\":\"欢迎加入丝路汇\",\"time\":\"2017-02-24 10:30:20\",\"type\":\"system\",\"isRead\":false}," +
                        "{\"id\":\"1001\",\"title\":\"活动消息\",\"content\":\"欢迎加入丝路汇\",\"time\":\"2017-02-24 10:30:20\",\"type\":\"activity\",\"isRead\":true}," +
                        "{\"id\":\"1001\",\"title\":\"我的评论\",\"content\":\"欢迎加入丝路汇\",\"time\":\"2017-02-24 10:30:20\",\"type\":\"comment\",\"isRead\":false}," +
                        "{\"id\":\"1001\",\"title\":\"我的回复\",\"content\":\"欢迎加入丝路汇\",\"time\":\"2017-02-24 10:30:20\",\"type\":\"reply\",\"isRead\":false}" +
                        "]}}";
                break;
            case "user":
                // Returns the profile object. Its counters collectArticleNum "20", followNum "5",
                // collectGoodsNum "21" and collectShopNum "3" are quoted strings, so they must be
                // parsed before any arithmetic. Adding them gives 49. The token member repeats the
                // tokenValue literal returned for user/login.
                data="{\"code\":200,\"info\":\"成功\",\"data\":{\"id\":\"1001\",\"collectArticleNum\":\"20\",\"followNum\":\"5\",\"collectGoodsNum\":\"21\",\"collectShopNum\":\"3\",\"gender\":\"男\",\"nickname\":\"小明\",\"avatarUrl\":\"http://www.qqtouxiang.com/d/file/qinglv/20170212/f3dfc9fc4e5b5e51a809ce9e8ed9fe08.jpg\",\"phone\":\"18700000000\",\"token\":\"dfasldfhllngasdogiasdiooi\"}}";
                break;
            case "user/modify":
                // This key and user/modifyAvatar return only code and info. Requesting the user
                // key afterwards returns the unchanged profile, because nothing is written
                // anywhere.
                data="{\"code\":200,\"info\":\"成功\"}";
                break;
            case "user/modifyAvatar":
                data="{\"code\":200,\"info\":\"成功\"}";
                break;
            default:
                // Any key not listed, including ones that differ only in case, prefix or a
                // trailing slash, lands here. It yields an empty string, not null and not an
                // envelope with an error code. A caller can detect an unknown key with isEmpty()
                // before trying to parse the text.
                data="";
                break;
        }
        // The single exit returns whatever the chosen branch assigned. Each value is a string
        // literal or a constant expression, which Java interns, so repeated calls with the same
        // key return the same String instance.
        return data;
    }

}
